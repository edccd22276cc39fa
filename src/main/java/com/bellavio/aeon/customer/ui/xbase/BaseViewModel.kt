/*
 * Abstract base for view models that gives shared access to the API, preferences and two cart
 * repositories. It also holds loading and error state and several coroutine scopes. Loading is
 * tracked twice: once as a StateFlow and once as LiveData, and error text is posted to LiveData by
 * handleResponse and by image conversion. Image conversion reads a content Uri on the IO scope,
 * posts the raw bytes, then posts their Base64 text. ioScope, uiScope and this class's own
 * coroutineContext all share viewModelJob.
 */
package com.bellavio.aeon.customer.ui.xbase

import android.content.Context
import android.net.Uri

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bellavio.aeon.customer.AppConfigs
import com.bellavio.aeon.customer.apoint.presentation.extension.sendValue
import com.bellavio.aeon.customer.data.AppDataManager
import com.bellavio.aeon.customer.data.BaseDataManager
import com.bellavio.aeon.customer.data.helpers.local.prefs.PreferencesHelper
import com.bellavio.aeon.customer.data.helpers.network.aeon.ApiHelper
import com.bellavio.aeon.customer.data.room.mainproductincart.control.MainProductInCartRepository
import com.bellavio.aeon.customer.data.room.productincart.control.ProductInCartRepository
import com.bellavio.aeon.customer.di.DataProvider
import com.bellavio.aeon.customer.di.DataProvider.provideApi
import com.bellavio.aeon.customer.di.DataProvider.providePrefs
import com.bellavio.aeon.customer.utils.data.EncodeUtils
import com.tv.core.data.remote.response.ApiResponse

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import timber.log.Timber

abstract class BaseViewModel : ViewModel(), LifecycleObserver, CoroutineScope {
    /**
     * Builds a new scope on every call that is not tied to viewModelJob, so onCleared does not
     * cancel it. Uncaught exceptions in it go to coroutineExceptionHandler.
     */
    fun viewModelScope(): CoroutineScope {
        return CoroutineScope(Dispatchers.IO + coroutineExceptionHandler)
    }

    var _isLoading = MutableStateFlow(false)
    /**
     * The cast returns the same object as _isLoading, so both always hold the same value.
     */
    var isLoading = _isLoading as StateFlow<Boolean>
    var _error = MutableStateFlow("")
    var error = _error as StateFlow<String>
    var _errorMsg = MutableLiveData<String>()
    var errorMsg = _errorMsg as LiveData<String>
    var netWorkError = MutableLiveData<Boolean>()
    /**
     * Always returns an empty map.
     */
    fun headerWithToken(): HashMap<String, String> {
        return HashMap()
    }

    /**
     * Built fresh on each call: Authorization gets the stored login token unchanged, and
     * Accept-Language is added only when AppConfigs.isMultiLanguage is true.
     */
    fun getHeaderToken(): HashMap<String, Any> {
        val hashMap = HashMap<String, Any>()
        val loginToken = BaseDataManager.getLoginToken()
        hashMap["Authorization"] = loginToken
        if (AppConfigs.isMultiLanguage) {
            val language = providePrefs().language
            hashMap["Accept-Language"] = language
        }
        return hashMap
    }

    fun getApi(): ApiHelper {
        return provideApi()
    }

    fun getPrefs(): PreferencesHelper {
        return providePrefs()
    }

    fun getRoomDB(): ProductInCartRepository {
        return DataProvider.providerRepository()
    }


    fun getMainRoomDB(): MainProductInCartRepository {
        return DataProvider.providerMainRepository()
    }

    /**
     * getApi(), getRoomDB() and getMainRoomDB() for view models that read them as properties.
     */
    val api: ApiHelper
        /**
         * The JVM name is needed because the default getter name getApi would clash with the
         * getApi() function above; the two getters below use theirs for the same reason.
         */
        @JvmName("apiHelper") get() = getApi()
    val roomDB: ProductInCartRepository
        @JvmName("roomDBRepository") get() = getRoomDB()
    val mainRoomDB: MainProductInCartRepository
        @JvmName("mainRoomDBRepository") get() = getMainRoomDB()

    val viewModelJob = SupervisorJob()

    /**
     * Read once, when the view model is constructed, so getLoginToken keeps returning that value
     * even if the stored token changes later, unlike getHeaderToken.
     */
    private val LoginToken = AppDataManager.getLoginToken()
    fun getLoginToken(): String {
        return LoginToken
    }

    /**
     * Used when this view model is itself the receiver of launch. SupervisorJob keeps one failed
     * child from cancelling its siblings.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + viewModelJob

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> ApiResponse<T?>.handleResponse(
        success: ((T) -> Unit)? = null, error: ((String) -> Unit)? = null
    ) {
        // Error posts the message to _errorMsg first and then passes the same text to error; a
        // null message becomes the text null through the string template. Loading does nothing.
        when (this) {
            is ApiResponse.Success -> {
                success?.invoke(data as T)
            }
            is ApiResponse.Error -> {
                _errorMsg.postValue("$message")
                error?.invoke("$message".toString())
            }
            is ApiResponse.Loading -> {

            }
        }
    }

    fun showLoading(isShow: Boolean) {
        _isLoading.sendValue(isShow)
    }

    var _isLoadingL = MutableLiveData<Boolean>()
    var isLoadingL = _isLoadingL as LiveData<Boolean>
    fun showLoadingL(isShow: Boolean) {
        this._isLoadingL.postValue(isShow)
    }

    /**
     * Turns both loading flags on before launching the block in the receiver scope; nothing here
     * turns them off again.
     */
    fun CoroutineScope.start(
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        showLoading(true)
        showLoadingL(true)
        return launch(block = block)
    }

    /**
     * Only prints the exception to standard output, and it is attached only to scopes made by
     * viewModelScope().
     */
    val coroutineExceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            println("Handle $exception in CoroutineExceptionHandler")
        }
    }

    protected val ioContext: CoroutineContext = viewModelJob + Dispatchers.IO
    protected val uiContext: CoroutineContext = viewModelJob + Dispatchers.Main

    protected val ioScope = CoroutineScope(ioContext)
    protected val uiScope =
        CoroutineScope(uiContext)
    var isImageByte = MutableLiveData<ByteArray?>()
    var isImageString = MutableLiveData<String>()

    /**
     * On success the bytes go to isImageByte and their Base64 text to isImageString. If
     * openInputStream returns null, nothing is posted but the LiveData flag is still cleared. The
     * finally block clears the StateFlow flag, which start() turned on.
     */
    fun convertImageToByte(uri: Uri, context: Context) {
        showLoadingL(true)
        ioScope.start {
            try {
                val iStream = context.contentResolver.openInputStream(uri)
                // use closes the stream after reading, even when reading throws.
                val inputData = iStream?.use { getBytesFromStream(it) }
                inputData?.let {
                    isImageByte.postValue(inputData)
                    resizeImageBeforeUpdate(it)
                }
                showLoadingL(false)
            } catch (e: FileNotFoundException) {
                showLoadingL(false)
                e.printStackTrace()
                _errorMsg.postValue("${e.message}")
            } catch (e: IOException) {
                showLoadingL(false)
                e.printStackTrace()
                _errorMsg.postValue("${e.message}")
            } finally {
                showLoading(false)
            }
        }
    }

    /**
     * Passes the bytes on unchanged for Base64 encoding; no resizing is done here.
     */
    private fun resizeImageBeforeUpdate(inputByte: ByteArray) {
        encodeImageDataToBase64(inputByte)

    }

    private fun encodeImageDataToBase64(bytesData: ByteArray) {
        val result = EncodeUtils.encodeBase64(bytesData)
        // Logs the whole Base64 text, tagged with the concrete subclass's simple name.
        Timber.tag(this::class.java.simpleName).i("IMAGE_STRING_BASE64${result}")

        isImageString.postValue(result)
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1. For example, a 2500-byte stream
     * takes reads of 1024, 1024 and 452 bytes. The stream is not closed here, and the result is
     * never null despite the nullable type.
     */
    @Throws(IOException::class)
    open fun getBytesFromStream(
        inputStream: InputStream,
    ): ByteArray? {
        val byteBuffer = ByteArrayOutputStream()
        val bufferSize = 1024
        val buffer = ByteArray(bufferSize)
        var len = 0
        while (inputStream.read(buffer).also { len = it } != -1) {
            byteBuffer.write(buffer, 0, len)
        }
        return byteBuffer.toByteArray()
    }

    fun getMultipartFileBody(keySet: Map<String, File?>): MultipartBody {
        val builder = MultipartBody.Builder()
        // Each map entry with a non-null File becomes one form part, named by its key and using
        // the file's own name as the filename; entries with null values are skipped.
        keySet.keys.forEach { key ->
            keySet[key]?.let { file ->
                val requestBody = RequestBody.create(
                    "*/*".toMediaTypeOrNull(),  // accepts any file type
                    file
                ) ?: return@forEach
                builder.addFormDataPart(
                    key, keySet[key]!!.name, requestBody
                )
            }
        }

        // Makes the body multipart/form-data. If no part was added, OkHttp's build() throws,
        // because a multipart body needs at least one part.
        builder.setType(MultipartBody.FORM)
        return builder.build()

    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling viewModelJob stops work in ioScope, uiScope and in coroutines launched
        // directly on this view model.
        viewModelJob.cancel()
    }
}

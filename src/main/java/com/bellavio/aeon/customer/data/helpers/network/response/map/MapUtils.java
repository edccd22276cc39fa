/*
 * Static helpers that turn branch, floor and location data into Google Maps ground overlays and
 * markers. Floors of one branch are picked by id, and each floor image is loaded with Glide from
 * an AsyncTask and wrapped with its corner bounds into a FloorEntry. Location icons are loaded the
 * same way into LocationMarkerEntry, and both loaders report through a DataCallBack only after
 * every load has finished. Tile files are copied from a maptiles asset folder into app storage and
 * pruned, with the asset listing cached in a static field after the first lookup. Every overlay
 * and marker option is built invisible, so the caller decides when to show it.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.ui.IconGenerator;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.data.DataCallBack;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MapUtils {

	public static final String ICON_RESOURCE_PREFIX = "map_marker_";
	public static final String TYPE_ICON_PREFIX = "ICON_";
	/**
	 * Filled lazily by hasTileAsset and never refreshed. An IOException caches an empty array, so
	 * after that every lookup returns false for the life of the process.
	 */
	private static String[] mapTileAssets;
	private static final String TILE_PATH = "maptiles";


	/**
	 * Uses the MapLabel text style with a null background, so the generated bitmap holds only the
	 * label text.
	 */
	public static IconGenerator getLabelIconGenerator(Context context) {
		IconGenerator iconGenerator = new IconGenerator(context);
		iconGenerator.setTextAppearance(R.style.MapLabel);
		iconGenerator.setBackground(null);
		return iconGenerator;
	}

	/**
	 * Anchor (0.5, 0.5) centres the text bitmap on the position rather than hanging it above it.
	 */
	public static MarkerOptions createLabelMarker(Context context, String id, LatLng position, String label) {
		Bitmap labelIcon = getLabelIconGenerator(context).makeIcon(label);
		BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(labelIcon);
		MarkerOptions markerOptions = new MarkerOptions();
		markerOptions.position(position)
				.icon(icon).anchor(0.5f, 0.5f)
				.visible(false);
		return markerOptions;
	}

	/**
	 * Anchor (0.5, 1) places the bottom centre of the icon on the position, as for a pin.
	 */
	public static MarkerOptions createIconMarker(int drawableId, String id, LatLng position, Context context) {
		BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(drawableId);
		MarkerOptions markerOptions = new MarkerOptions();
		markerOptions.position(position)
				.icon(icon).anchor(0.5f, 1f)
				.visible(false);
		return markerOptions;
	}
	public static MarkerOptions createLocationMarker(Bitmap bitmap, LatLng position) {
		BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(bitmap);
		MarkerOptions markerOptions = new MarkerOptions();
		markerOptions.position(position)
				.icon(icon).anchor(0.5f, 1f)
				.visible(false);
		return markerOptions;
	}


	/**
	 * positionFromBounds stretches the image to fill the box, whatever the image's own aspect
	 * ratio.
	 */
	public static GroundOverlayOptions createGroundOverlay(LatLngBounds bounds, Bitmap bitmap) {
		BitmapDescriptor image = BitmapDescriptorFactory.fromBitmap(bitmap);
		return new GroundOverlayOptions().image(image).positionFromBounds(bounds).visible(false);
	}

	/**
	 * Same as the Bitmap overload, but the Picture is rasterized first.
	 */
	public static GroundOverlayOptions createGroundOverlay(LatLngBounds bounds, Picture picture) {
		BitmapDescriptor image = BitmapDescriptorFactory.fromBitmap(pictureDrawable2Bitmap(picture));
		return new GroundOverlayOptions().image(image).positionFromBounds(bounds).visible(false);
	}

	private static GroundOverlayOptions createGroundOverlay(LatLngBounds bounds, BitmapDescriptor image) {
		return new GroundOverlayOptions().image(image).positionFromBounds(bounds).visible(false);
	}


	/**
	 * Bitmap size comes from the drawable's intrinsic size. A Picture with zero width or height
	 * makes Bitmap.createBitmap throw IllegalArgumentException.
	 */
	private static Bitmap pictureDrawable2Bitmap(Picture picture) {
		PictureDrawable pictureDrawable = new PictureDrawable(picture);
		Bitmap bitmap = Bitmap.createBitmap(pictureDrawable.getIntrinsicWidth(), pictureDrawable.getIntrinsicHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawPicture(pictureDrawable.getPicture());

		return bitmap;
	}

	/**
	 * Maps a type such as "ICON_ATM" to the drawable name "map_marker_icon_atm", because the whole
	 * type, prefix included, is lower-cased. Returns 0 for null or unprefixed types, and
	 * getIdentifier also yields 0 when no such drawable exists, so 0 means no icon.
	 */
	private static int getDrawableForIconType(final Context context, final String type) {
		if (type != null && type.startsWith(TYPE_ICON_PREFIX)) {
			final String iconName = ICON_RESOURCE_PREFIX + type.toLowerCase();
			int resourceId = context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
			return resourceId;
		}
		return 0;
	}

	/**
	 * Exact, case-sensitive name match by a linear scan of the cached listing.
	 */
	private static boolean hasTileAsset(Context context, String filename) {
		if (mapTileAssets == null) {
			try {
				mapTileAssets = context.getAssets().list(TILE_PATH);
			} catch (IOException e) {
				mapTileAssets = new String[0];
			}
		}
		for (String asset : mapTileAssets) {
			if (asset.equals(filename)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Copies assets/maptiles/filename to files/maptiles/filename, replacing any existing file.
	 * Returns false if the asset is not listed or any read, write or close fails.
	 */
	public static boolean copyTileAsset(Context context, String filename) {
		if (!hasTileAsset(context, filename)) {
			return false;
		}

		InputStream is = null;
		FileOutputStream fos = null;
		try {
			is = context.getAssets().open(TILE_PATH + File.separator + filename);
			File os = getTileFile(context, filename);
			fos = new FileOutputStream(os);
			byte[] buffer = new byte[1024];
			int size;
			// read returns -1 at end of stream, so the loop stops there; a chunk is written only
			// when bytes were read.
			while ((size = is.read(buffer)) > 0) {
				fos.write(buffer, 0, size);
			}
			// Closing before returning true means a failure on close is reported as false. The
			// second close in finally then has no further effect.
			fos.close();
			return true;
		} catch (IOException e) {
			return false;
		} finally {
			closeQuietly(is);
			closeQuietly(fos);
		}
	}

	/**
	 * Swallows close errors so cleanup in finally cannot replace the method's result.
	 */
	private static void closeQuietly(Closeable closeable) {
		if (closeable == null) {
			return;
		}
		try {
			closeable.close();
		} catch (IOException ignored) {
		}
	}

	/**
	 * Creates the maptiles directory if needed but not the file itself; the caller opens or checks
	 * it.
	 */
	public static File getTileFile(Context context, String filename) {
		File path = new File(context.getFilesDir(), TILE_PATH);
		if (!path.exists()) {
			path.mkdirs();
		}

		return new File(path, filename);
	}

	/**
	 * Deletes every file in files/maptiles whose name is not in usedTiles, using an exact,
	 * case-sensitive contains. listFiles returns null when the directory is absent, and then
	 * nothing is deleted.
	 */
	public static void removeUnusedTiles(Context mContext, final ArrayList<String> usedTiles) {
		File savedTiles = new File(mContext.getFilesDir(), MapUtils.TILE_PATH);

		File[] toRemove = savedTiles.listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String filename) {
				return !usedTiles.contains(filename);
			}
		});

		if (toRemove != null) {
			for (File file : toRemove) {
				file.delete();
			}
		}
	}

	/**
	 * Axis-aligned overlap test on latitude, then longitude. Because the comparisons are strict,
	 * boxes that only share an edge count as intersecting.
	 */
	public static boolean boundsIntersect(LatLngBounds bounds1, LatLngBounds bounds2) {
		if (bounds1.northeast.latitude < bounds2.southwest.latitude
				|| bounds1.southwest.latitude > bounds2.northeast.latitude) {
			return false;
		}
		if (bounds1.northeast.longitude < bounds2.southwest.longitude
				|| bounds1.southwest.longitude > bounds2.northeast.longitude) {
			return false;
		}

		return true;
	}

	/**
	 * Mercator x in a 256-pixel world at zoom 0: -180 gives 0, 0 gives 128, and 180 gives 256.
	 */
	public static float lon2x(double aLong) {
		return (float) ((aLong + 180) / 360 * 256);
	}

	/**
	 * Mercator y at zoom 0, since pow(2, 0) is 1. At latitude 0, tan(0) + 1/cos(0) = 1, log(1) =
	 * 0, and the result is (1 - 0) / 2 * 256 = 128. Northern latitudes give smaller y.
	 */
	public static float lat2y(double aLat) {
		double rad = aLat * Math.PI / 180;
		return (float) ((1 - (Math.log(Math.tan(rad) + 1 / Math.cos(rad)) / Math.PI)) / 2 * Math.pow(2, 0) * 256);
	}
	public static final String ERROR_LOAD_FLOOR_IMAGE = "ERROR_LOAD_FLOOR_IMAGE";
	public static final String ERROR_LOAD_BRANCH = "ERROR_LOAD_BRANCH";

	/**
	 * Returns null for null data and an empty list when no branch has the id. Only the first
	 * matching branch is used, and its getFloors must be non-null. Floors are copied into a new
	 * list, so sorting or editing it leaves the branch's list alone.
	 */
	public static List<Floor> getFloorsOfBranch(int id, List<Branch> data){
		if(data==null) return null;
		List<Floor> listFloors = new ArrayList<>();
		for (Branch branch : data) {
			if(branch.getId()==id){
				listFloors.addAll(branch.getFloors());
				break;
			}
		}
		return listFloors;
	}
	/**
	 * Starts one AsyncTask per floor, and each one submits a Glide load of the floor image, capped
	 * at 500x500. Entries are gathered in the shared result list, which is sorted by order before
	 * a single onSuccess call. Each failing floor calls onError with ERROR_LOAD_FLOOR_IMAGE, and
	 * the count then never reaches size, so onSuccess is not called. An empty input starts no
	 * loads and triggers no callback.
	 */
	public static void getGroundOverlayFloor(final Context context, final List<Floor> listFloor, final DataCallBack<List<FloorEntry>> callBack){
			int count = listFloor.size();
			final int size = count;
			final List<FloorEntry> result = new ArrayList<>();
			for (int i = 0 ; i < count ; i++) {
				final Floor floor = listFloor.get(i);
				new AsyncTask<String, Integer, BitmapDescriptor>() {
					BitmapDescriptor bitmapDescriptor;
					@Override
					protected BitmapDescriptor doInBackground(String... strings) {
						String path = strings[0];
						try {
							Glide.with(context)
									.asBitmap()
									.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
									.load(path)
									.placeholder(0)
									.error(0)
									.fallback(0)
									.apply(RequestOptions.overrideOf(500, 500))
									.listener(new RequestListener<Bitmap>() {
										@Override
										public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
											// Called once per failed floor, so several failures
											// mean several onError calls.
											callBack.onError(null, ERROR_LOAD_FLOOR_IMAGE, 0);
											return false;
										}

										@Override
										public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
											bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(resource);
											LatLng southwest = new LatLng(floor.getSouthwestlat(), floor.getSouthwestlng());
											LatLng northeast = new LatLng(floor.getNortheastlat(), floor.getNortheastlng());
											GroundOverlayOptions groundOverlayOptions = createGroundOverlay(new LatLngBounds(southwest, northeast), bitmapDescriptor);
											// Bearing 0 keeps the image unrotated, edges aligned
											// to north.
											groundOverlayOptions.bearing(0f);
											boolean done;
											// Adding and checking the count under one lock means
											// exactly one callback sees done as true.
											synchronized (result) {
												result.add(new FloorEntry(floor, groundOverlayOptions));
												done = result.size()==size;
											}
											// Sorting happens only once all floors have arrived,
											// because load completion order is arbitrary.
											if(done){
												// Sort floors by order
												Collections.sort(result, new Comparator<FloorEntry>() {
													@Override
													public int compare(FloorEntry o1, FloorEntry o2) {
														Integer order1 = o1.floor.getOrder();
														Integer order2 = o2.floor.getOrder();

														return order1.compareTo(order2);
													}
												});
												callBack.onSuccess(result, "");
											}
											return false;
										}
									}).submit();
						}catch (Exception e){
							e.printStackTrace();
						}
						return bitmapDescriptor;
					}
				}.execute(floor.getUrlImage());
			}
	}

	/**
	 * Flattens all floors' locations into one list, stamping each model's floorOrder from its
	 * floor. This mutates the input models. Null data returns null.
	 */
	public static List<LocationMarkerModel> getLocationsOfFloor(List<Floor> data){
		if(data==null) return null;
		List<LocationMarkerModel> listLocations = new ArrayList<>();
		for (Floor floor : data) {
			for (LocationMarkerModel markerModel : floor.getLocations()){
				markerModel.floorOrder = floor.getOrder();
				listLocations.add(markerModel);
			}
		}
		return listLocations;
	}

	/**
	 * Same pattern with 70x70 icons. A failed icon adds no entry but is counted, so onSuccess
	 * still fires with the markers that loaded. Results follow load completion, not input order.
	 */
	public static void getMarkerListOfFloor(final Context context, List<LocationMarkerModel> data, final DataCallBack<List<LocationMarkerEntry>> callBack){
			// For empty data, size is 0, no load starts and onSuccess is never called.
			final int size = data.size();
			final List<LocationMarkerEntry> result = new ArrayList<>();
			// Failures are counted so the completion check, result plus failed equal to size, can
			// still be met.
			final List<LocationMarkerModel> failed = new ArrayList<>();
			for (LocationMarkerModel locationModel : data) {
				final LocationMarkerModel locationMarkerModel = locationModel;
				new AsyncTask<String, Integer, Void>() {
					@Override
					protected Void doInBackground(String... strings) {
						String path = strings[0];
						try {
							Glide.with(context)
									.asBitmap()
									.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
									.load(path)
									.placeholder(0)
									.error(0)
									.fallback(0)
									.apply(RequestOptions.overrideOf(70, 70))
									.listener(new RequestListener<Bitmap>() {
										@Override
										public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
											boolean done;
											// Both lists are updated and checked under the lock on
											// result, so only the last finishing load calls
											// onSuccess.
											synchronized (result) {
												failed.add(locationMarkerModel);
												done = result.size() + failed.size() == size;
											}
											if (done) {
												callBack.onSuccess(result, "");
											}
											return false;
										}

										@Override
										public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
											LatLng location = new LatLng(locationMarkerModel.getLat(), locationMarkerModel.getLng());
											String iconIdentifier = String.valueOf(locationMarkerModel.getId());
											MarkerOptions markerOptions = createLocationMarker(resource, location);
											boolean done;
											synchronized (result) {
												result.add(new LocationMarkerEntry(locationMarkerModel, markerOptions));
												done = result.size() + failed.size() == size;
											}
											if (done) {
												callBack.onSuccess(result, "");
											}
											return false;
										}
									}).submit();
						}catch (Exception e){
							e.printStackTrace();
						}
						return null;
					}
				}.execute(locationMarkerModel.getUrlImage());
			}
	}

	/**
	 * Matches floor uuids ignoring case. Each model's getFloorUuid must be non-null.
	 */
	public static ArrayList<LocationMarkerEntry> getListMarkerEntryByFloor(String uuid, List<LocationMarkerEntry> data){
		ArrayList<LocationMarkerEntry> result = new ArrayList<>();
		for (LocationMarkerEntry model : data) {
			if(model.model.getFloorUuid().equalsIgnoreCase(uuid)){
				result.add(model);
			}
		}
		return result;
	}
	/**
	 * Collects the marker field of each matching model, so entries whose marker is unset
	 * contribute null elements.
	 */
	public static ArrayList<Marker> getListMarkerByFloor(String uuid, List<LocationMarkerEntry> data){
		ArrayList<Marker> result = new ArrayList<>();
		for (LocationMarkerEntry model : data) {
			if(model.model.getFloorUuid().equalsIgnoreCase(uuid)){
				result.add(model.model.marker);
			}
		}
		return result;
	}
}

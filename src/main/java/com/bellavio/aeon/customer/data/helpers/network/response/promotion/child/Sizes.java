/*
 * Serializable Gson model grouping one object per named image size, each under its own JSON key
 * and typed by its own class, with a getter and setter per size and a toString that prints them
 * all. Keys missing from the response leave the matching field null. Callers choosing a size must
 * therefore check each getter for null before falling back to another.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.promotion.child;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization of a Sizes holding a non-null size whose class is not Serializable throws
 * NotSerializableException, so each nested type has to be Serializable for the whole object to
 * serialize.
 */
@SuppressWarnings("unused")
public class Sizes implements Serializable{

    @SerializedName("thumbnail")
    private Thumbnail thumbnail;

    @SerializedName("img-square2")
    private ImgSquare2 imgSquare2;

    @SerializedName("img-square")
    private ImgSquare imgSquare;

    @SerializedName("img-small")
    private ImgSmall imgSmall;

    @SerializedName("medium")
    private Medium medium;

    @SerializedName("img-large")
    private ImgLarge imgLarge;

    @SerializedName("img-mall")
    private ImgMall imgMall;

    @SerializedName("img-medium")
    private ImgMedium imgMedium;

    @SerializedName("full")
    private Full full;

    public Thumbnail getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Thumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }

    public ImgSquare2 getImgSquare2() {
        return imgSquare2;
    }

    public void setImgSquare2(ImgSquare2 imgSquare2) {
        this.imgSquare2 = imgSquare2;
    }

    public ImgSquare getImgSquare() {
        return imgSquare;
    }

    public void setImgSquare(ImgSquare imgSquare) {
        this.imgSquare = imgSquare;
    }

    public ImgSmall getImgSmall() {
        return imgSmall;
    }

    public void setImgSmall(ImgSmall imgSmall) {
        this.imgSmall = imgSmall;
    }

    public Medium getMedium() {
        return medium;
    }

    public void setMedium(Medium medium) {
        this.medium = medium;
    }

    public ImgLarge getImgLarge() {
        return imgLarge;
    }

    public void setImgLarge(ImgLarge imgLarge) {
        this.imgLarge = imgLarge;
    }

    public ImgMall getImgMall() {
        return imgMall;
    }

    public void setImgMall(ImgMall imgMall) {
        this.imgMall = imgMall;
    }

    public ImgMedium getImgMedium() {
        return imgMedium;
    }

    public void setImgMedium(ImgMedium imgMedium) {
        this.imgMedium = imgMedium;
    }

    /**
     * Returns null when the response had no "full" key.
     */
    public Full getFull() {
        return full;
    }

    public void setFull(Full full) {
        this.full = full;
    }

    /**
     * Each size is printed through its own toString, and an absent size prints as null.
     */
    @Override
    public String toString() {
        return
                "Sizes{" +
                        "thumbnail = '" + thumbnail + '\'' +
                        ",img-square2 = '" + imgSquare2 + '\'' +
                        ",img-square = '" + imgSquare + '\'' +
                        ",img-small = '" + imgSmall + '\'' +
                        ",medium = '" + medium + '\'' +
                        ",img-large = '" + imgLarge + '\'' +
                        ",img-mall = '" + imgMall + '\'' +
                        ",img-medium = '" + imgMedium + '\'' +
                        ",full = '" + full + '\'' +
                        "}";
    }
}

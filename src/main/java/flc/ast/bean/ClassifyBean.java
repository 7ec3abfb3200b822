/*
 * The outer bean is a group holding a list of presets, each a name with a width and height in
 * pixels. There are only getters, so the values come solely from parsing.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One group of ID-photo size presets in assets/idPhoto.json; Gson fills the fields by their JSON
 * keys, so shrinking must keep them.
 */
@Keep
public class ClassifyBean {
    /**
     * Stays null when the group has no idPhotos key.
     */
    private List<IdPhotosBean> idPhotos;

    public List<IdPhotosBean> getIdPhotos() {
        return idPhotos;
    }

    /**
     * One preset: its name and its size in pixels.
     */
    @Keep
    public static class IdPhotosBean {
        private String name;
        private int pixelW;
        /**
         * pixelW or pixelH stays 0 when its key is absent.
         */
        private int pixelH;

        public String getName() {
            return name;
        }

        public int getPixelW() {
            return pixelW;
        }

        public int getPixelH() {
            return pixelH;
        }
    }
}

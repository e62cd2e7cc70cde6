/*
 * Builds a cache file name from an image URL by encoding the whole URL with NameUtils and
 * appending the URL's short extension when one is found.
 */
package app.cache;

import android.text.TextUtils;

import naming.NameUtils;

public class UrlFileNameGenerator implements FileNameGenerator {

    @Override
    public String generateName(String imageUrl) {
        String extension = getExtension(imageUrl);
        String name = NameUtils.encode(imageUrl);
        return !TextUtils.isEmpty(extension) ? name + "." + extension : name;
    }

    public final String getExtension(String url) {
        String extension;
        // The length test means the extension has at most four characters, so "a/pic.jpeg" gives
        // "jpeg", while "a.b/pic" gives "" because its dot comes before the last slash.
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        // Only short extensions after the last path separator count
        if (dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + 4 > url.length()) {
            extension = url.substring(dotIndex + 1);
        } else {
            extension = "";
        }
        return extension;
    }
}

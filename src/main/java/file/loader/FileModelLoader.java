/*
 * Model loader mapping a File to itself as data, ignoring size and options.
 */
package file.loader;

import data.LoadData;

import android.support.annotation.NonNull;

import java.io.File;

import load.LoadOptions;
import load.ModelLoader;

public class FileModelLoader implements ModelLoader<File, File> {

    @Override
    public LoadData<File> buildLoadData(@NonNull File file, int width, int height, @NonNull LoadOptions options) {
        return new FileDataFetcher(file);
    }

    @Override
    public boolean handles(@NonNull File file, @NonNull LoadOptions options) {
        // Claims every file; existence and type are not checked here.
        return true;
    }

}

/*
 * DirectResource over a File; FileModelLoader builds one per requested file.
 */
package file.loader;

import java.io.File;

import app.image.resource.DirectResource;

/**
 * 加载文件DataFetcher
 */
public class FileDataFetcher extends DirectResource<File> {

    public FileDataFetcher(File model) {
        super(model);
    }

}

// Stand-in for ImagePicker's ImageGridActivity, written from this app's calls.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** A grid of the device's images, newest first; tapping one hands it back to the caller. */
public class ImageGridActivity extends Activity {
    private final List<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public Object getItem(int position) {
                return paths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = (ImageView) convertView;
                if (image == null) {
                    image = new ImageView(ImageGridActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    image.setLayoutParams(new GridView.LayoutParams(size, size));
                }
                ImagePicker.getInstance().getImageLoader()
                        .displayImage(ImageGridActivity.this, paths.get(position), image, size, size);
                return image;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // One tap hands back one image at once, even in multi mode. The library's grid
                // lets several images be ticked and then confirmed.
                pick(paths.get(position));
            }
        });
        setContentView(grid);
    }

    private void pick(String path) {
        ImageItem item = new ImageItem();
        try {
            item.path = ImagePicker.getInstance().result(this, path);
        } catch (IOException e) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImagePicker.getInstance().getImageLoader().clearMemoryCache();
    }
}

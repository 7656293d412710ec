/*
 * Reads image sizes and EXIF orientation from files, decodes bitmaps at reduced resolution,
 * rotates them upright, and writes them out as files or as MediaStore entries. Size queries decode
 * only the bounds, then swap width and height when EXIF reports a 90 or 270 degree rotation, so
 * callers get the size as displayed. Decoding paths pick a sample size, decode, and pass the
 * bitmap through applyExifRotation, which recycles the source whenever it returns a rotated copy.
 * resizeImageFile chains these steps and overwrites the file in place. saveBitmapToFile inserts
 * into MediaStore on Android Q and above and writes a plain file under external storage below it.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import com.naver.zentemex.utils.toLowerCaseUs
import com.navercorp.android.selective.livecommerceviewer.tools.extension.valueIfTrue
import logging.AppLogger
import logging.DebugLog
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlin.math.min
import org.apache.commons.lang3.StringUtils

object ImageUtils {
    private val TAG: String = ImageUtils::class.java.getSimpleName()

    @JvmStatic
    fun recycleBitmap(bitmap: Bitmap?) {
        // Null and already-recycled bitmaps are skipped, so calling this twice on the same bitmap
        // does nothing the second time.
        if (bitmap == null || bitmap.isRecycled) return
        bitmap.recycle()
    }

    @JvmStatic
    fun getExifOrientation(imagePath: String): Int {
        var orientation = ExifInterface.ORIENTATION_NORMAL
        // A missing tag or any IOException leaves ORIENTATION_NORMAL, so callers treat an
        // unreadable file as unrotated.
        try {
            val exif = ExifInterface(imagePath)
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } catch (e1: IOException) {
            e1.printStackTrace()
        }

        return orientation
    }

    /**
     * 파일에서 이미지 사이즈를 가져옵니다.
     */
    @JvmStatic
    fun getImageSizePair(path: String): Pair<Int, Int> {
        // getImageSize has already applied the EXIF swap, so first is the displayed width.
        val size: IntArray = getImageSize(path)
        return Pair<Int, Int>(size[0], size[1])
    }

    /*
     * 카메라로 찍은 jpeg인 경우에 width, height가 rotate되서 다르게 나오는 현상. - sample 이미지 가져오거나, 이미지 사이즈를 구할 때는
     * orientation에 따라 width, height 변경하여야 image view에서 제대로 display됨.
     */
    /**
     * 파일에서 Rect를 가져옵니다.
     */
    @JvmStatic
    fun getImageRect(path: String): Rect {
        // Width and height come from getImageSize, so they are already swapped for 90 and 270
        // degree photos.
        val size: IntArray = getImageSize(path)
        return Rect(0, 0, size[0], size[1])
    }

    /**
     * 디코딩시 sampling을 정합니다.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int, orientation: Int): Int {
        // Raw height and width of image
        var height = options.outHeight
        var width = options.outWidth

        // Compares the request against the displayed size: a 3000x4000 raw photo tagged ROTATE_90
        // is measured as 4000 wide by 3000 high.
        if (isRotatedOrientation(orientation)) {
            width = options.outHeight
            height = options.outWidth
        }

        var inSampleSize = 1

        // Example: a 4000x3000 image with a 1000x1000 request gives halves of 2000 and 1500; the
        // size becomes 2, then 1500/2=750 < 1000 stops it, so the result is 2 and the decode
        // (2000x1500) is never smaller than the request.
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2

            // Double inSampleSize while both half dimensions still reach the requested size.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    private fun isRotatedOrientation(orientation: Int): Boolean {
        // Only these two swap the axes; ROTATE_180 and the mirrored values keep width and height
        // as they are.
        return orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270
    }

    private fun getOrientedSize(path: String, width: Int, height: Int): IntArray {
        // Reads the EXIF data again on every call, separately from the bounds decode.
        val orientation: Int = getExifOrientation(path)
        val size = intArrayOf(width, height)

        if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            size[0] = height
            size[1] = width
        }

        return size
    }

    private fun getImageSize(path: String): IntArray {
        val options: BitmapFactory.Options = BitmapFactory.Options()
        // With inJustDecodeBounds the decoder fills only outWidth and outHeight and allocates no
        // pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        return getOrientedSize(path, options.outWidth, options.outHeight)
    }

    private fun isJpeg(path: String): Boolean {
        // Only the case-insensitive ending is checked and no dot is required, so "PHOTO.JPG" and
        // "xjpg" both match.
        return StringUtils.endsWithIgnoreCase(path, "jpg") || StringUtils.endsWithIgnoreCase(path, "jpeg")
    }

    /**
     * reqw,reqh 사이즈의 너무 큰 이미지를 적당한 크기로 읽어들입니다.
     */
    @Synchronized
    private fun readImageWithSampling(imagePath: String, reqw: Float, reqh: Float, preferedBitmapConfig: Bitmap.Config): Bitmap? {
        var result: Bitmap? = null
        val size: IntArray = ImageUtils.getImageSize(imagePath)
        // Example: a 4000x3000 image with a 1000x1000 request gives scale min(4, 3) = 3, so the
        // sample size is 2.
        val sampleSize = calculateSampleSize(size.get(0), size.get(1), reqw, reqh)
        val options: BitmapFactory.Options = BitmapFactory.Options()
        val bitmapConfig: Bitmap.Config = preferedBitmapConfig
        options.inPreferredConfig = bitmapConfig
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        options.inPurgeable = true

        // Any exception or OutOfMemoryError is logged and leaves result null, so callers get null
        // on failure.
        try {
            val orgImage: Bitmap = BitmapFactory.decodeFile(imagePath, options)
            // applyExifRotation recycles orgImage when it makes a rotated copy, so orgImage must
            // not be used after this.
            result = ImageUtils.applyExifRotation(imagePath, orgImage)
        } catch (e: Exception) {
            DebugLog.warn(TAG, "readImageWithExif - err : " + e.message)
        } catch (e: OutOfMemoryError) {
            DebugLog.warn(TAG, "readImageWithSampling OutOfMemoryError : " + e)
        }

        return result
    }

    private fun getRotationDegrees(orientation: Int): Int {
        var rotation: Int
        // Mirrored and transverse orientations fall into else and map to 0, so no rotation is
        // applied for them.
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                rotation = 90
            }

            ExifInterface.ORIENTATION_ROTATE_180 -> {
                rotation = 180
            }

            ExifInterface.ORIENTATION_ROTATE_270 -> {
                rotation = 270
            }

            else -> {
                rotation = 0
            }
        }
        return rotation
    }

    private fun calculateSampleSize(width: Int, height: Int, reqw: Float, reqh: Float): Int {
        var inSampleSize = 1f

        val scale = min(width.toDouble() / reqw, height.toDouble() / reqh)
        // Keeps the largest power of two not above the smaller ratio; a scale below 2 leaves 1.
        while (2 * inSampleSize <= scale) {
            inSampleSize *= 2
        }

        return inSampleSize.toInt()
    }

    /**
     * 이미지를 회전시킵니다.
     */
    private fun rotateBitmap(bitmap: Bitmap?, degrees: Int): Bitmap? {
        // Returns null both when degrees is 0 and on OutOfMemoryError, so callers keep the input;
        // the input is never recycled here.
        if (degrees != 0 && bitmap != null) {
            val m: Matrix = Matrix()
            // Rotates around the centre; createBitmap sizes its output to the transformed bounds,
            // so a 90 degree turn of 400x300 yields 300x400.
            m.setRotate(degrees.toFloat(), bitmap.getWidth().toFloat() / 2, bitmap.getHeight().toFloat() / 2)
            try {
                val convertBitmap: Bitmap? =
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true)

                if (convertBitmap != null) {
                    return convertBitmap
                }
            } catch (ex: OutOfMemoryError) {
                DebugLog.warn(TAG, "rotate OutOfmemoryError : " + ex)
            }
        }

        return null
    }

    @JvmStatic
    fun applyExifRotation(imagePath: String, orgImage: Bitmap): Bitmap {
        // Orientation comes from the file at imagePath, so the bitmap must have been decoded from
        // that same file.
        val orientation: Int = getExifOrientation(imagePath)
        DebugLog.debug(TAG, "image orientation = " + getRotationDegrees(orientation))
        val rotImage: Bitmap? = rotateBitmap(orgImage, getRotationDegrees(orientation))
        // The original is recycled only when a distinct rotated bitmap exists; otherwise the
        // caller keeps ownership of orgImage.
        if (rotImage != null) {
            recycleBitmap(orgImage)
            return rotImage
        }

        return orgImage
    }

    @JvmStatic
    fun saveJpegFile(filePath: String, data: Bitmap, quality: Int) {
        saveDataToFile(filePath, data, Bitmap.CompressFormat.JPEG, quality)
    }

    private fun saveDataToFile(
        filePath: String,
        data: Bitmap?,
        format: Bitmap.CompressFormat,
        quality: Int
    ) {
        // A null bitmap returns before any file is created or truncated.
        if (data == null) return

        val file: File = File(filePath)
        var outStream: OutputStream? = null
        try {
            // FileOutputStream truncates an existing file, and any Throwable from opening or
            // compressing is only logged, never rethrown.
            outStream = FileOutputStream(file)
            data.compress(format, quality, outStream)
        } catch (t: Throwable) {
            DebugLog.error(TAG, "error while saveDataToFile, filePath : " + filePath, t)
        } finally {
            try {
                if (outStream != null) outStream.close()
            } catch (e: IOException) {
                Log.e(TAG, e.message ?: "")
            }
        }
    }

    /**
     * 비트맵 사이즈를 resize합니다.
     */
    private fun resizeBitmap(bitmap: Bitmap, requestWidth: Float, requestHeight: Float): Bitmap {
        DebugLog.debug(TAG, "resizeBitmap start")

        val bmpWidth = bitmap.getWidth()
        val bmpHeight = bitmap.getHeight()

        var resizeWidth = 0f
        var resizeHeight = 0f
        // Pairs the larger request value with the longer bitmap side: a 400x300 bitmap asked for
        // (150, 200) gets 200x150, so orientation follows the bitmap, not the argument order.
        if (bmpWidth > bmpHeight) {
            resizeWidth = (requestWidth > requestHeight).valueIfTrue(requestWidth) ?: requestHeight
            resizeHeight = (requestWidth > requestHeight).valueIfTrue(requestHeight) ?: requestWidth
        } else {
            resizeWidth = (requestWidth > requestHeight).valueIfTrue(requestHeight) ?: requestWidth
            resizeHeight = (requestWidth > requestHeight).valueIfTrue(requestWidth) ?: requestHeight
        }
        DebugLog.debug(TAG, "resizeBitmap width = " + requestWidth + ", height = " + requestHeight)
        DebugLog.debug(TAG, "resizeBitmap end")

        return Bitmap.createScaledBitmap(bitmap, Math.round(resizeWidth), Math.round(resizeHeight), true)
    }

    // resize 후 rotate
    fun resizeAndRotate(bitmap: Bitmap, rotation: Int = 0, sampleSize: Int = 1): Bitmap {
        var bitmap: Bitmap = bitmap
        // Integer division before the resize: 1001x750 with sampleSize 2 becomes 500x375.
        if (sampleSize > 1) {
            val w: Float = (bitmap.getWidth() / sampleSize).toFloat()
            val h: Float = (bitmap.getHeight() / sampleSize).toFloat()

            bitmap = resizeBitmap(bitmap, w, h)
        }

        val rotatedBitmap: Bitmap? = rotateBitmap(
            bitmap,
            rotation
        )
        // With rotation 0 rotateBitmap returns null, so the resized (or original) bitmap is
        // returned unchanged.
        return if (rotatedBitmap != null) rotatedBitmap else bitmap
    }

    /**
     * 디렉토리에 .nomedia 파일 생성 이 파일이 있는 디렉토리에 있는 파일들을 gallery 앱에서 scanning 하지 않습니다.
     */
    fun createNoMediaFile(dirPath: String) {
        val noMedia: File = File(dirPath, ".nomedia")
        // createNewFile throws IOException when dirPath does not exist; it is not caught here.
        if (!noMedia.exists()) noMedia.createNewFile()
    }

    /**
     * Orientation 적용 후 이미지사이즈를 변경한다.
     */
    fun resizeImageFile(path: String): String {
        try {
            val imageRect: Rect = getImageRect(path)
            val options: BitmapFactory.Options = BitmapFactory.Options()

            // Integer division by 900: a 3000 px wide image samples by 3, and anything under 900
            // px wide gives 0, replaced by 1.
            val sampleSize = imageRect.width() / 900
            options.inSampleSize = if (sampleSize <= 0) 1 else sampleSize

            val orgImage: Bitmap? = BitmapFactory.decodeFile(path, options)

            // imageRect is already oriented, so this is the displayed width over height.
            val imageRatio = imageRect.width().toFloat() / imageRect.height()

            val orientation = getExifOrientation(path)

            var reqw: Int = 0
            var reqh: Int = 0
            // The decoded bitmap is still in raw layout, so for rotated photos the 900 goes on its
            // height; a displayed 3000x4000 photo (ratio 0.75) is scaled to 1200x900 raw and
            // becomes 900x1200 after rotation.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                reqw = (900 / imageRatio).toInt()
                reqh = 900
            } else {
                reqw = 900
                reqh = (900 / imageRatio).toInt()
            }
            // If decoding returned null, the !! throws, the Exception handler logs it and the file
            // is left untouched.
            val resizeImage: Bitmap? = Bitmap.createScaledBitmap(orgImage!!, reqw, reqh, false)
            val resultImage: Bitmap? = ImageUtils.applyExifRotation(path, resizeImage!!)

            if (resultImage != null) {
                // Bitmap.compress writes no EXIF, so the rewritten JPEG has no orientation tag and
                // later reads treat it as upright.
                ImageUtils.saveJpegFile(path, resultImage, 90)
                ImageUtils.recycleBitmap(resultImage)
            }
        } catch (e: OutOfMemoryError) {
            DebugLog.error(TAG, "error while reziseImagePath : ", e)
        } catch (t: Exception) {
            DebugLog.error(TAG, "error while reziseImagePath : ", t)
        }
        // The input path is returned whether or not resizing succeeded, so callers cannot tell the
        // two apart.
        return path
    }

    @Throws(FileNotFoundException::class)
    fun getSampledBounds(imagePath: String, reqWidth: Int, reqHeight: Int): Rect {
        FileUtils.checkFileExists(imagePath)

        val options: BitmapFactory.Options = BitmapFactory.Options()
        options.inJustDecodeBounds = true

        BitmapFactory.decodeFile(imagePath, options)

        val orientation = getExifOrientation(imagePath)

        // Example: a 4000x3000 ROTATE_90 photo with a 1000x1000 request is measured as 3000x4000,
        // giving sample size 2 and a bounds Rect of 1500x2000.
        val sampleSize: Int = calculateInSampleSize(options, reqWidth, reqHeight, orientation)
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return Rect(0, 0, options.outHeight / sampleSize, options.outWidth / sampleSize)
        } else {
            return Rect(0, 0, options.outWidth / sampleSize, options.outHeight / sampleSize)
        }
    }

    private fun openImageOutputStream(
        outFormat: ImageFormat,
        contentResolver: ContentResolver,
        fileName: String,
        savedToPath: String
    ): OutputStream? {
        return try {
            val outputStream: OutputStream?

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // android Q 이상
                val imageDetails: ContentValues = ContentValues()
                imageDetails.put(MediaStore.Images.Media.MIME_TYPE, outFormat.mimeType)
                imageDetails.put(MediaStore.Images.Media.RELATIVE_PATH, savedToPath)
                imageDetails.put(
                    MediaStore.Images.Media.DISPLAY_NAME,
                    "$fileName.${outFormat.name.toLowerCaseUs()}"
                )

                val uri: Uri =
                    contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageDetails)
                        ?: return null
                outputStream = contentResolver.openOutputStream(uri)
            } else {
                // Below Q, savedToPath is resolved relative to the external storage root and
                // written as a plain file.
                val path: File = File(
                    Environment.getExternalStorageDirectory(),
                    "${savedToPath}/${fileName}.${outFormat.name.toLowerCaseUs()}"
                )
                // requireNotNull throws IllegalArgumentException, which the catch below turns into
                // a null result.
                val parent = requireNotNull(path.getParentFile()) { "output dir not found. : ${path}" }

                if (!parent.isDirectory()) {
                    // The mkdirs result is not checked; a failure shows up as an exception from
                    // FileOutputStream, caught below.
                    parent.mkdirs()
                }
                outputStream = FileOutputStream(path)
            }

            outputStream
        } catch (t: Throwable) {
            // Any Throwable from either branch is logged and the caller receives null.
            AppLogger.error(ImageUtils::class.java.getSimpleName(), "openImageOutputStream error", t)
            null
        }
    }

    /**
     * sdcard 에 bitmap을 파일로 저장
     */
    fun saveBitmapToFile(
        bitmap: Bitmap,
        format: ImageFormat,
        contentResolver: ContentResolver,
        fileName: String,
        directoryPath: String
    ): Boolean {
        return try {
            val outputStream =
                openImageOutputStream(format, contentResolver, fileName, directoryPath)
                    ?: return false

            // use closes the stream even when compress throws; the Boolean compress returns is not
            // checked, so true means only that nothing threw.
            outputStream.use { output ->
                bitmap.compress(format.compressFormat, 100, output)
            }
            // The bitmap is recycled on both the success and the exception path, so callers must
            // not draw it afterwards.
            bitmap.recycle()

            true
        } catch (t: Throwable) {
            AppLogger.error(ImageUtils::class.java.getSimpleName(), "saveBitmapToFile error", t)
            bitmap.recycle()
            false
        }
    }

    @JvmStatic
    fun getAspectRatio(path: String): Float {
        val rect: Rect = getImageRect(path)
        // Uses the displayed size: a 1080x1920 portrait photo gives about 1.78.
        return rect.height().toFloat() / rect.width().toFloat()
    }
}

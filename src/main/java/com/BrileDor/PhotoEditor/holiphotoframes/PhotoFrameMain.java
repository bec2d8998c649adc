/*
 * Runs the main photo-frame editing screen. It shows a picture passed in by the launching intent
 * or picked from the gallery, and the user can drag, pinch-scale and rotate that picture. Over it
 * the user can lay a frame and add stickers, extra photos, styled text and freehand drawings, each
 * as a child view of one of several frame layouts. Every tool is a click listener wired up in
 * onCreate. The paint and text tools build dialogs that fill shared fields such as drawingView,
 * textInput, paintColor and textShader, and the helper methods read those fields. Saving renders
 * the whole frame layout to a bitmap, writes it as a JPEG, registers it with the media scanner and
 * media store, and opens the share screen, showing the interstitial ad first when one is loaded.
 */
package com.BrileDor.PhotoEditor.holiphotoframes;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Most fields are bound in onCreate. drawingView, textInput and paintView are set only when the
 * paint or text dialog is opened, so the methods that read them are reached from buttons inside
 * those dialogs.
 */
public class PhotoFrameMain extends AppCompatActivity 
{
	ArrayList<String> assetPaths;

	AssetManager assets;
    RelativeLayout.LayoutParams iconLayoutParams;
    ImageButton galleryButton, saveButton;
    ImageView iconView;
    /**
     * Refers to the most recently added photo. Each pick creates a new view, and earlier ones stay
     * as children of addPhotoFrame.
     */
    AddedPhotoView addedPhotoView;
    /**
     * Holds the latest sticker; earlier stickers remain in stickerFrame and are no longer
     * referenced here.
     */
    TintableStickerView stickerView;
    
    /**
     * Counts taps on the frames button modulo frameCount, so with frameCount 2 it alternates 1, 0,
     * 1, 0 starting from the first tap.
     */
    private int frameIndex;
    ImageView clearFrameButton;
	EditText textInput;
	Button  colorButton;
	private Button gradientButton;
	Bitmap textureBitmap;
	DrawableGalleryAdapter drawableAdapter;
	private GradientShaderFactory gradientFactory;
    TextView fontPreview1,fontPreview2,fontPreview3,fontPreview4,fontPreview5,fontPreview6,fontPreview7,fontPreview8,fontPreview9,fontPreview10,fontPreview11,fontPreview13,fontPreview14,fontPreview15,fontPreview16;
    private int textWidth;
	private int textHeight;
	Gallery frameGallery;
	
	Gallery textGallery;
	Context fontContext;
	/**
	 * The last shader picked in the text dialog, either a random gradient or a tiled texture. It
	 * is also set on textInput's paint, and the OK button reads it back from there.
	 */
	Shader textShader;
	/**
	 * Each OK in the text dialog creates a new text view here; older ones stay in textFrame.
	 */
	ShaderTextView textSticker;
	public AdView bannerAd;
	public InterstitialAd interstitialAd;
	private DrawingViewPhoto drawingView;
    FrameLayout drawingFrame,addPhotoFrame,editMsgFrame;
    /**
     * Shared by the paint and text colour pickers as their starting colour, written by both, and
     * given to every new sticker in addSticker, so a colour chosen in one tool carries into the
     * others. It is 0 until a colour is picked.
     */
    int paintColor;
    View paintView;
    private ImageButton paintColorButton;
    private ImageButton brushButton;
    private ImageButton eraserButton;
    private ImageButton newDrawingButton;
    /**
     * The six brush sizes are read from integer resources each time the paint dialog opens, which
     * happens before either size dialog can be shown.
     */
    private float brushSizeVVSmall;
    private float brushSizeVSmall;
    private float brushSizeSmall;
    private float brushSizeVMedium;
    private float brushSizeMedium;
    private float brushSizeLarge;
    /**
     * Points at the overlay from the latest saveDrawing; every save adds another overlay to
     * drawingFrame.
     */
    DrawingOverlayView drawingOverlay;
    FrameLayout textFrame;
    /**
     * Picks which of the three gradients the gradient button applies.
     */
    private  Random random = new Random();
    
    LinearLayout textCategoryButton, categoryButton1,categoryButton2,paintCategoryButton, addPhotoButton, framesButton, photoRow1, photoRow2,photoRow3,photoRow4,photoRow5,photoRow6, photoRow7, photoRow8, photoRow9, photoRow10, photoRow11, 
    photoRow13, photoRow14, photoRow15, photoRow16;
   
	GridView stickerGrid;
    HorizontalScrollView fontScroll,stickerScroll ;
	FrameLayout stickerFrame, frameLayout;
	LinearLayout stickerContainer;

	Uri galleryUri;
	ImageView tattoo1View, tattoo2View;
	RelativeLayout stickerPanel;
	/**
	 * The last scale accepted in pinch mode (above 0.6); the two-finger move also adds it to the
	 * new margins.
	 */
	float pinchScale;
	  /**
	   * Filled from the display size at the start of onCreate and used to scale the sticker grid;
	   * both are 0 before then.
	   */
	  int screenWidth = 0;
	  int screenHeight = 0;
	
    /**
     * Set each time another finger touches the picture; pinch mode is entered only when this
     * distance exceeds 10 px.
     */
    private float startDistance = 1;
    /**
     * Straight-line distance between the first two pointers, so the event must carry at least two.
     * Pointers at (0,0) and (30,40) give 50.
     */
    private float pointerDistance(MotionEvent e)
        {
             float x = e.getX(0) - e.getX(1);
             float y = e.getY(0) - e.getY(1);
             return (float) Math.sqrt(x * x + y * y);
        }   
    /**
     * Angle of the two-finger line when the second finger came down; each move rotates the view by
     * the difference between the current angle and this one.
     */
    private float previousAngle = 0;
    private float currentAngle = 0;
    /**
     * 0 means idle, 1 means a one-finger drag (set on the first touch), and 2 means
     * pinch-and-rotate (set when a second finger lands far enough away).
     */
    private int touchMode = 0;
    /**
     * Direction of the line from the second pointer to the first, in degrees in the range -180 to
     * 180. Pointer 0 at (100,100) and pointer 1 at (0,100) give 0; pointer 1 at (100,0) gives 90.
     */
    private float pointerAngle(MotionEvent e){
    	  
        double x = e.getX(0) - e.getX(1);
        double y = e.getY(0) - e.getY(1);
        double rad = Math.atan2(y ,x);
        double degree = Math.toDegrees(rad);
        
        return (float)degree;}
    /**
     * Wraps the drawable in a new sticker view, adds it on top of the earlier ones in
     * stickerFrame, and tints it with the current paintColor.
     */
    private void addSticker(Drawable drawable){
    	   stickerView = new TintableStickerView(getApplicationContext()); 
	    	
	    	stickerView.setImageDrawable(drawable);	    
	        stickerFrame.addView(stickerView);
	       
	        stickerView.setColor(paintColor);

	        }
    /**
     * Id of the category that last toggled the panel. It starts empty, so the first tap on a
     * category always shows the panel.
     */
    private String currentPanel = "";
	 /**
	  * Hides the sticker panel only when it is open and the same category is tapped again; any
	  * other tap shows it. Opening "1", tapping "1" again closes it, while tapping "2" with "1"
	  * open keeps it open and switches. Callers load the folder afterwards in either case.
	  */
	 private void togglePanel(String panelId){
		 
	    	if (stickerPanel.getVisibility()==View.VISIBLE && panelId.equals(currentPanel))
	    	{
	    		stickerPanel.setVisibility(View.GONE);
	    	} else{
	    		stickerPanel.setVisibility(View.VISIBLE);
	    	}
	    	
	    	currentPanel = panelId;
	    }
	 /**
	  * Grid adapter that draws each asset path as a padded 150 px square image read straight from
	  * the APK assets.
	  */
	 public class AssetImageAdapter extends BaseAdapter {
			private Context context;
			ArrayList<String> imagePaths;
			public AssetImageAdapter(Context c, ArrayList<String> imagePaths){
				context = c;
				this.imagePaths = imagePaths;
				
			} 

			/**
			 * One cell per path, so an empty folder leaves the grid empty.
			 */
			public int getCount() {
				return imagePaths.size();
			}

			public Object getItem(int position){
				return itemHolder;
				} 

			public long getItemId(int position){
				return 0; 
				}
			/**
			 * Replaced on every getView call, so it holds the position and path of the most
			 * recently bound cell, whatever position getItem is asked for.
			 */
			ImageEntry itemHolder; 
			/**
			 * Reuses a recycled ImageView when the grid offers one; only new views get the cell
			 * size and padding, and recycled ones already carry them.
			 */
			public View getView(int position, View convertView, ViewGroup parent){
				ImageView imageView;
				
				if (convertView == null){
					imageView = new ImageView(context); 
					imageView.setLayoutParams(new GridView.LayoutParams(150,150));
			        imageView.setPadding(15,15,15,15);
				}
				else{
					imageView = (ImageView) convertView;
					}
				
				try {
					// The asset is reopened and decoded on every bind, including when cells are
					// recycled during scrolling.
					InputStream stream = getAssets().open(imagePaths.get(position));
					imageView.setImageDrawable(Drawable.createFromStream(stream, null)); 
					stream.close();
				} catch (IOException e) {
					System.out.println("no image");
				}
				
				itemHolder = new ImageEntry();
				itemHolder.setPosition(position);
				itemHolder.setPath(imagePaths.get(position));
				return imageView;
				}
	    }
	 
	 /**
	  * Lists one asset folder, builds full asset paths, and gives the sticker grid a new adapter
	  * over them. The grid's click handler indexes the same list, so the two stay in step.
	  */
	 private void loadAssetFolder(String folder) 
		    {
		        try {
		            // If listing throws, the assignment below never runs, and assetPaths keeps the
		            // previous folder's list.
		            String[] files = assets.list(folder);
		            assetPaths = new ArrayList<String>();
		            for (int i = 0; i < files.length; i++) {
		                // A folder "1" holding "a.png" yields the path "1/a.png", the form
		                // AssetManager.open expects.
		                String name = folder + File.separator + files[i];
		                assetPaths.add(name);
		            }
		            
		            
		            }catch (Exception e) {

		        	}
		        
		        try {
		            // Null only when no folder has ever been listed successfully.
		            if(assetPaths!=null)
		            {
		            	stickerGrid.setAdapter(new AssetImageAdapter(this,assetPaths));
		            }
		        } catch (Exception e)
		        {
		            e.printStackTrace();
		        }

		    }

	/**
	 * Looks up the main picture view again; onCreate calls it just before installing the touch
	 * listener that works on iconView.
	 */
	private void bindIconView()
	 {
		iconView = (ImageView)findViewById(R.id.icon1);
	 }
	/**
	 * Dialog with six size buttons. Each button sets both the current and the remembered brush
	 * size, so paintClicked can restore that size after erasing.
	 */
	private void showBrushSizeDialog()
	 {
		Dialog brushDialog = new Dialog(this);
		brushDialog.setContentView(R.layout.dialog_brush_size);
		
		brushDialog.setTitle("Brush size:");
		
		// All six buttons come from the shared size layout, which the eraser dialog also uses.
		ImageButton vvsmallBtn = (ImageButton)brushDialog.findViewById(R.id.vvsmall_brush);
		
		vvsmallBtn.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(View v) 
			{
				// Recording the last size lets a later palette tap switch back from eraser size to
				// this brush size.
				drawingView.setBrushSize(brushSizeVVSmall);
				drawingView.setLastBrushSize(brushSizeVVSmall);
				brushDialog.dismiss();
			}
		});
		
		ImageButton vsmallBtn = (ImageButton)brushDialog.findViewById(R.id.vsmall_brush);
		
		vsmallBtn.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{	
				drawingView.setBrushSize(brushSizeVSmall);
				drawingView.setLastBrushSize(brushSizeVSmall);
				brushDialog.dismiss();
			}
		});

		ImageButton smallBtn = (ImageButton)brushDialog.findViewById(R.id.small_brush);
		
		smallBtn.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				drawingView.setBrushSize(brushSizeSmall);
				drawingView.setLastBrushSize(brushSizeSmall);
				brushDialog.dismiss();
			}
		});
		
		ImageButton vmediumBtn = (ImageButton)brushDialog.findViewById(R.id.vmedium_brush);
		
		vmediumBtn.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) {
				drawingView.setBrushSize(brushSizeVMedium);
				drawingView.setLastBrushSize(brushSizeVMedium);
				brushDialog.dismiss();
			}
		});

		ImageButton mediumBtn = (ImageButton)brushDialog.findViewById(R.id.medium_brush);
		
		mediumBtn.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) {
				drawingView.setBrushSize(brushSizeMedium);
				drawingView.setLastBrushSize(brushSizeMedium);
				brushDialog.dismiss();
			}
		});
		
		ImageButton largeBtn = (ImageButton)brushDialog.findViewById(R.id.large_brush);
		
		largeBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				drawingView.setBrushSize(brushSizeLarge);
				drawingView.setLastBrushSize(brushSizeLarge);
				brushDialog.dismiss();
			}
		});
		
		// Erasing is turned off as soon as the dialog opens, so even closing it without a choice
		// leaves the brush in drawing mode.
		drawingView.setErase(false);
		brushDialog.show();

	}

	/**
	 * Same six-button layout as the brush dialog, but each choice turns erasing on and changes
	 * only the current size, leaving the remembered brush size for paintClicked to restore.
	 */
	private void showEraserSizeDialog() {

		Dialog brushDialog = new Dialog(this);
		brushDialog.setTitle("Eraser size:");
		brushDialog.setContentView(R.layout.dialog_brush_size);
		
		// Unlike the brush dialog, erasing is not switched on until a size is actually tapped.
		ImageButton vvsmallBtn = (ImageButton)brushDialog.findViewById(R.id.vvsmall_brush);

		vvsmallBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				drawingView.setErase(true);
				drawingView.setBrushSize(brushSizeVVSmall);
				brushDialog.dismiss();
			}
		});

		ImageButton vsmallBtn = (ImageButton)brushDialog.findViewById(R.id.vsmall_brush);

		vsmallBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				drawingView.setErase(true);
				drawingView.setBrushSize(brushSizeVSmall);
				
				brushDialog.dismiss();
			}
		});
		
		ImageButton smallBtn = (ImageButton)brushDialog.findViewById(R.id.small_brush);

		smallBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				drawingView.setErase(true);
				drawingView.setBrushSize(brushSizeSmall);
				brushDialog.dismiss();
			}
		});
		
		ImageButton vmediumBtn = (ImageButton)brushDialog.findViewById(R.id.vmedium_brush);

		vmediumBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				drawingView.setErase(true);
				drawingView.setBrushSize(brushSizeVMedium);
				brushDialog.dismiss();
			}
		});
		
		ImageButton mediumBtn = (ImageButton)brushDialog.findViewById(R.id.medium_brush);

		mediumBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				drawingView.setErase(true);
				drawingView.setBrushSize(brushSizeMedium);
				brushDialog.dismiss();
			}
		});
		
		ImageButton largeBtn = (ImageButton)brushDialog.findViewById(R.id.large_brush);

		largeBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				drawingView.setErase(true);
				drawingView.setBrushSize(brushSizeLarge);
				brushDialog.dismiss();
			}
		});
		brushDialog.show();

	}

	/**
	 * Asks before clearing; only the Yes button calls startNew, and Cancel leaves the strokes
	 * untouched.
	 */
	private void confirmNewDrawing()
	{	
		AlertDialog.Builder newDialog = new AlertDialog.Builder(this);
		newDialog.setTitle("New drawing");
		newDialog.setMessage("Start new drawing (you will lose the current drawing)?");
		newDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int id) {
		    	drawingView.startNew();
		    	dialog.dismiss();
		    }
		});
		newDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int id) {
		        dialog.cancel();
		    }
		});
		newDialog.show();		
	}

	/**
	 * Snapshots the drawing view and shows the snapshot as a new overlay in drawingFrame, so
	 * strokes survive after the paint dialog closes. Repeated saves stack further overlays.
	 */
	private void saveDrawing() {
	
		// The cache has to be enabled before getDrawingCache returns the rendered strokes; it is
		// destroyed at the end, after the overlay has been given the bitmap.
		drawingView.setDrawingCacheEnabled(true);
		Bitmap b= Bitmap.createBitmap(drawingView.getDrawingCache(true));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		b.compress(Bitmap.CompressFormat.PNG, 70, out);
		drawingOverlay = new DrawingOverlayView(
				getApplicationContext());
		drawingFrame.addView(drawingOverlay);
		drawingOverlay.setImageBitmap(b);
		drawingView.destroyDrawingCache();
	}

	/**
	 * Opens a colour picker that starts from paintColor. OK stores the choice in paintColor and
	 * sends it to the drawing view, and Cancel changes nothing.
	 */
	public void pickPaintColor() {

		int initialColor = paintColor;
		AmbilWarnaDialog.OnAmbilWarnaListener listener = new AmbilWarnaDialog.OnAmbilWarnaListener() 
		{
			public void onCancel(AmbilWarnaDialog dialog) {
			}

			public void onOk(AmbilWarnaDialog dialog, int color) 
			{
				// color is the color selected by the user.
				PhotoFrameMain.this.paintColor = color;
				drawingView.setColor(paintColor);
			}
		};

		AmbilWarnaDialog dialog = new AmbilWarnaDialog(
				PhotoFrameMain.this, initialColor,listener);
		dialog.show();
	}

	/**
	 * Same picker as the paint tool, but OK recolours the text being typed. Because it writes
	 * paintColor too, the next sticker and the next paint picker start from this colour.
	 */
	public void pickTextColor() {

		int initialColor = paintColor;
		AmbilWarnaDialog.OnAmbilWarnaListener listener = new AmbilWarnaDialog.OnAmbilWarnaListener()
		{
			public void onCancel(AmbilWarnaDialog dialog) {

			}

			public void onOk(AmbilWarnaDialog dialog, int color) {
				// color is the color selected by the user.
				PhotoFrameMain.this.paintColor = color;
				textInput.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				textInput.setTextColor(paintColor);

			}
		};

		AmbilWarnaDialog dialog = new AmbilWarnaDialog(
				PhotoFrameMain.this, initialColor,listener);
		dialog.show();
	}
	/**
	 * The first Back press closes an open sticker panel. Otherwise the user is asked to confirm,
	 * and the activity finishes either directly or after the interstitial is closed.
	 */
	@Override
	public void onBackPressed() {


		 if (stickerPanel.getVisibility()==View.VISIBLE) {
			    stickerPanel.setVisibility(View.GONE);
			} else {
		
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		
		alert.setIcon(android.R.drawable.ic_dialog_alert)
	    .setMessage("Are you sure you want to close this activity?")
	    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

	        public void onClick(DialogInterface dialog, int which) {
	        	
	    		// With a loaded ad, finish is deferred to the ad's close callback; without one,
	    		// the activity finishes at once.
	    		if (PhotoFrameMain.this.interstitialAd.isLoaded()) {
					
					interstitialAd.show();
					
					interstitialAd.setAdListener(new AdListener(){
						
						public void onAdClosed() {
							finish();
						}
					});
				} else {
					finish();
				}			
	            
	        }

	    })
	    .setNegativeButton("No", null)
	    .show();
	}
	}
	/**
	 * Handles the two image pickers started from this screen. Request 9 (gallery button) replaces
	 * the main picture, and request 1 (add-photo button) adds a further movable photo. A cancelled
	 * pick gives null data and is ignored.
	 */
	@Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	 if (requestCode == 9&& null != data) {
		  
		    Uri selectedImage = data.getData();
		    
		    if(selectedImage != null){
		        iconView.setImageURI(selectedImage);
		    }
   }
	 else if (requestCode ==1 && null != data){
	    	// Every successful pick adds a new view, so earlier added photos stay on screen.
	    	Uri selectedImageUri1 = data.getData();
	    	
		    if(selectedImageUri1 != null){
		        addedPhotoView = new AddedPhotoView(getApplicationContext());
		        addPhotoFrame.addView(addedPhotoView);
		        addedPhotoView.setImageURI(selectedImageUri1);
		    }
		    
		     	
	 }

	}
	 /**
	  * Binds the views, starts ad loading, shows the incoming picture, and installs every tool's
	  * listener. setContentView must come first because all the lookups below depend on it.
	  */
	 @Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_main);
			// The display size is taken first because the sticker grid sizing at the end depends
			// on it.
			Point displaySize = new Point();
			getWindowManager().getDefaultDisplay().getSize(displaySize);
			screenWidth = displaySize.x;
			screenHeight = displaySize.y;

			
			iconLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			
		    galleryButton = (ImageButton)findViewById(R.id.gallery);
		    saveButton = (ImageButton)findViewById(R.id.save);
		    iconView = (ImageView)findViewById(R.id.icon1);
		    frameLayout = (FrameLayout)findViewById(R.id.framelayout);
		    // The interstitial starts loading here so it has time to be ready before the save or
		    // Back handlers check isLoaded.
		    interstitialAd = new InterstitialAd(this);
			 interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		    
			 AdRequest adRequest1 = new AdRequest.Builder().build();			
				interstitialAd.loadAd(adRequest1);
		    
			 bannerAd = (AdView)findViewById(R.id.ads);

				// Request for Ads
				 AdRequest adRequest = new AdRequest.Builder().build();

				// Load ads into Banner Ads
				bannerAd.loadAd(adRequest);
		    // The launching intent must carry an extras bundle, because getExtras() returns null
		    // otherwise.
		    Bitmap materialImage = (Bitmap)getIntent().getExtras().getParcelable("Bitmap");
		    iconView.setImageBitmap(materialImage);
		       // The URI is applied after the bitmap, so when a "gallery" extra is present it is
		       // the image that ends up shown.
		       galleryUri = (Uri)getIntent().getParcelableExtra("gallery");
		       Log.e("uri", String.valueOf(galleryUri));
		       iconView.setImageURI(galleryUri);
		       
		    drawingFrame = (FrameLayout)findViewById(R.id.dvMain);
		    addPhotoFrame = (FrameLayout)findViewById(R.id.addpicMain);
		    clearFrameButton=(ImageView)findViewById(R.id.clearframe);
		 
		    // Renders the whole frame layout, including the photo, frame, stickers, text and
		    // drawings, into one bitmap. It saves that bitmap under the external storage folder,
		    // asks the scanner to index it, then inserts it into the media store and opens the
		    // share screen with the resulting URI.
		    saveButton.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
			    // The drawing cache must be enabled before getDrawingCache returns the rendered
			    // layout.
			    frameLayout.setDrawingCacheEnabled(true);
		   	    frameLayout.setDrawingCacheEnabled(true);
				Bitmap bitmap=frameLayout.getDrawingCache();
				// The folder is created on first save; mkdirs also creates any missing parents.
				String extr = Environment.getExternalStorageDirectory().toString();
				File mFolder = new File(extr + "/Holi Photo Frames");
				if (!mFolder.exists()) {
					mFolder.mkdirs();
				}

				String s = "photo-";
				
				// File names start from a random photo-0.jpg to photo-9999.jpg; a number already
				// taken moves on to the next free one, so no earlier file is overwritten.
				int number = new Random().nextInt(10000);
				while (new File(mFolder, s+number+".jpg").exists()) number++;
				String fileName = s+number+".jpg";
				final File myFilePath = new File(mFolder, fileName);

				if (myFilePath.exists()) myFilePath.delete();

				try {

					// Quality 100 is the highest JPEG setting. Write failures are only printed,
					// and the code still goes on to scan and share.
					FileOutputStream out = new FileOutputStream(myFilePath);
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
					out.flush();
					out.close();
				}
				catch (Exception e) {
					e.printStackTrace();

				}
				
				// The new file's path is handed to the scanner.
				MediaScannerConnection.scanFile(PhotoFrameMain.this, new String[] {
					    myFilePath.toString() }, null,
					    new MediaScannerConnection.OnScanCompletedListener() {
					    public void onScanCompleted(String path, Uri uri) {
					        Log.i("ExternalStorage", "Scanned " + path + ":");
					        Log.i("ExternalStorage", "-> uri=" + uri);
					    }
					});
				
				// The share screen opens after the interstitial is dismissed when one is ready,
				// and straight away otherwise.
				if (PhotoFrameMain.this.interstitialAd.isLoaded()) {
					
					
					interstitialAd.show();
					
					interstitialAd.setAdListener(new AdListener(){
						
						public void onAdClosed() {
							
							
							
								// insertImage returns the new entry's URI as a string, which is
								// parsed back into a Uri for the share screen's "preview" extra.
								Uri screenshotUri = Uri.parse(MediaStore.Images.Media.insertImage(PhotoFrameMain.this.getContentResolver(), bitmap,
										"WhatsApp Description", null));
								Intent intent = new Intent(PhotoFrameMain.this, PhotoFrameShare.class);
							    intent.setType("image/*");
							    intent.putExtra("preview", screenshotUri);
							    startActivity(intent);
						}
					});
				} else {
					
					Uri screenshotUri = Uri.parse(MediaStore.Images.Media.insertImage(PhotoFrameMain.this.getContentResolver(), bitmap,
							"WhatsApp Description", null));
					Intent intent = new Intent(PhotoFrameMain.this, PhotoFrameShare.class);
				    intent.setType("image/*");
				    intent.putExtra("preview", screenshotUri);
				    startActivity(intent);
					
				}		
				
				  
	                   
				}

				
			});
		
			
			
			
			
		   // Starts the system chooser with request code 9, which onActivityResult handles by
		   // replacing the main picture.
		   galleryButton.setOnClickListener(new View.OnClickListener() {
		       public void onClick(View view) {
		    	   new Dialog(PhotoFrameMain.this).dismiss();
		               Intent photoPickerIntent = new Intent();
		               photoPickerIntent.setType("image/*");
		               photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
		               startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Picture"), 9);
		              
		       }
		; });
			
		// The frame strip is visible at start-up; picking a frame shows it over the photo and
		// hides the strip again.
		frameGallery = (Gallery) findViewById(R.id.simpleGallery);
		selectedImageView = (ImageView) findViewById(R.id.selectedImageView);
		frameGallery.setVisibility(View.VISIBLE);
		// The adapter is built from frameIds, so gallery positions map one-to-one onto that array.
		drawableAdapter = new DrawableGalleryAdapter(getApplicationContext(), frameIds);
		frameGallery.setAdapter(drawableAdapter);
		frameGallery.setSpacing(10);
		frameGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions index frameIds, the array the adapter was built from.
				selectedImageView.setImageResource(frameIds[position]);
				frameGallery.setVisibility(View.INVISIBLE);
				
			}
		});
		
		
		// Each tap advances frameIndex and toggles the frame strip and its clear button. It also
		// rebinds the gallery with a listener that makes the chosen frame visible again after a
		// clear.
		framesButton = (LinearLayout)findViewById(R.id.frames);
		framesButton.setOnClickListener(new View.OnClickListener(){
			
			public void onClick(View v) {
						
				frameGallery.setVisibility(View.VISIBLE);
				frameGallery = (Gallery) findViewById(R.id.simpleGallery);
				selectedImageView = (ImageView) findViewById(R.id.selectedImageView);
				// From 0, the first tap gives 1 % 2 = 1 and shows the strip; the second gives 2 %
				// 2 = 0 and hides it.
				frameIndex ++;
				frameIndex = frameIndex%frameCount;
				clearFrameButton.setVisibility(View.VISIBLE);
				// The clear button hides the frame image, the strip and itself, and is rebound on
				// every tap.
				clearFrameButton.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {
						selectedImageView.setVisibility(View.INVISIBLE);
						frameGallery.setVisibility(View.INVISIBLE);
						clearFrameButton.setVisibility(View.INVISIBLE);
						
					}
				});
				switch (frameIndex) {
				
				
				case 0:
					frameGallery.setVisibility(View.INVISIBLE);
					clearFrameButton.setVisibility(View.INVISIBLE);
					break;
				case 1:
					frameGallery.setVisibility(View.VISIBLE);
					clearFrameButton.setVisibility(View.VISIBLE);
					break;
				
				}				
				// This listener, unlike the one set at start-up, re-shows selectedImageView
				// (needed after a clear) and leaves the strip open.
				drawableAdapter = new DrawableGalleryAdapter(getApplicationContext(), frameIds);
				frameGallery.setAdapter(drawableAdapter);
				frameGallery.setSpacing(10);
				frameGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						selectedImageView.setImageResource(frameIds[position]);
						selectedImageView.setVisibility(View.VISIBLE);
						
					}
				});	
				
			}
				   
		});
		
	
		    bindIconView();
			// The picture starts as a 250 px square, 100 px from the layout's left and top; the
			// touch listener moves it by changing these margins.
			final RelativeLayout.LayoutParams layoutParams =
					new RelativeLayout.LayoutParams(250, 250);
			    layoutParams.leftMargin = 100;
			    layoutParams.topMargin = 100;
			    iconView.setLayoutParams(layoutParams);
				   // one finger drags the icon, two fingers scale and rotate it
				   iconView.setOnTouchListener(new View.OnTouchListener() {
					   
					           
					    // Per-listener drag state: the finger's offset from the view's margins and
					    // the layout params captured on the first touch.
					    float dX = 0;
					        float dY = 0;
					        float newX = 0;
					        float newY = 0;
					        float angle = 0;
					        RelativeLayout.LayoutParams params;
					        int iw;
					        int ih;
					        
					        public boolean onTouch(View v, MotionEvent event) {
					             final ImageView view = (ImageView) v;
					             // Masking drops the pointer-index bits, so the POINTER_1 cases
					             // match any additional finger going down or up, not only the
					             // second.
					             switch (event.getAction() & MotionEvent.ACTION_MASK) {
					                  case MotionEvent.ACTION_DOWN:
					                       
					                        // The params object captured here is changed in place
					                        // on every move and reassigned to the view.
					                        params = (RelativeLayout.LayoutParams) view.getLayoutParams();
					                        iw = params.width;
					                        ih = params.height;

					                       
					                        // Storing the finger's offset from the margin keeps
					                        // the grab point under the finger. A touch at raw x
					                        // 300 with leftMargin 100 gives dX 200, and moving to
					                        // 350 sets leftMargin to 150.
					                        dX = event.getRawX() - params.leftMargin;
					                        dY = event.getRawY() - params.topMargin;
					                       
					                        touchMode = 1;
					                        break;
					                       
					                   
					                  case MotionEvent.ACTION_POINTER_1_DOWN:
					                       
					                        // The baseline distance and angle are taken when the
					                        // extra finger lands; later moves compare against
					                        // them.
					                        startDistance = pointerDistance(event);
					                        // Fingers 10 px apart or closer leave the mode
					                        // unchanged, so the gesture continues as a drag.
					                        if(startDistance > 10f)
					                             touchMode = 2;
					                        previousAngle = pointerAngle(event);
					                        break;
				                   // Lifting an extra finger stops all movement; the remaining
				                   // finger does nothing until a fresh first touch sets drag mode
				                   // again.
				                   case MotionEvent.ACTION_POINTER_1_UP:
				                        touchMode = 0;
				                        break;
				                  case MotionEvent.ACTION_UP:
				                       
				                        break;
				                  case MotionEvent.ACTION_MOVE:
				                       
				                        // Pinch mode also requires exactly two pointers on this
				                        // event, so a third finger pauses scaling and rotation.
				                        if(touchMode == 2 && event.getPointerCount() == 2){
				                             currentAngle = pointerAngle(event);
				                             // Positive differences rotate one way and negative
				                             // the other; crossing the ±180 boundary gives a jump
				                             // of about 360 degrees.
				                             angle = currentAngle - previousAngle;
				                             newX = event.getRawX();
				                             newY = event.getRawY();
				                            
				        
				                            
				                             float currentDistance = pointerDistance(event);
				                             if (currentDistance > 10f)
				                             {
				                                  // Ratio of the current to the starting finger
				                                  // distance, times the view's present scale. Fingers
				                                  // 200 px apart at the start and 300 px now, with
				                                  // scaleX 1, give 1.5. The event's points are in the
				                                  // view's own scaled and rotated frame, so fingers held
				                                  // still keep the scale and the angle as they are.
				                                  float scale = (currentDistance / startDistance) * view.getScaleX();
				                                  // Scales of 0.6 or less are skipped, so the view
				                                  // keeps its previous scale and cannot shrink much
				                                  // further.
				                                  if (scale > 0.6 )
				                                  {
				                                       pinchScale = scale;
				                                       view.setScaleX(scale);
				                                       view.setScaleY(scale);
				                                  }
				            
				                             }        
				                            
				                             
				                             // A zero-duration animation applies the rotation at
				                             // once.
				                             view.animate().rotationBy(angle).setDuration(0).setInterpolator(new LinearInterpolator()).start();
				                            
				                             newX = event.getRawX();
				                             newY = event.getRawY();
				                            
				                            
				                             params.leftMargin = (int) (newX - dX + pinchScale);
				                             params.topMargin = (int) (newY - dY + pinchScale);
				                             params.rightMargin=0;
				                             params.bottomMargin=0;
				                             params.rightMargin = params.leftMargin+ (5*params.width);
				                             params.bottomMargin = params.topMargin+ (10*params.height);
				                             view.setLayoutParams(params);
				                            
				        
				                       
				        
				                        }
				        
				                        else if (touchMode == 1)
				                        {
				                             
				                             // In drag mode the new margins are the raw finger
				                             // position minus the offset stored on the first
				                             // touch.
				                             newX = event.getRawX();
				                             newY = event.getRawY();
				                             
				                             params.leftMargin = (int) (newX - dX);
				                             params.topMargin = (int) (newY - dY);
				                            
				                             params.rightMargin=0;
				                             params.bottomMargin=0;
				                            
				                            
				                             params.rightMargin = params.leftMargin+ (5*params.width);
				                             params.bottomMargin = params.topMargin+ (10*params.height);
				                            
				                             view.setLayoutParams(params);
				                            
				                             }
                    }
                    
				           // Returning true for every event keeps this listener receiving the rest
				           // of the gesture, including moves and the extra-finger events.
				           return true;
                 }
            });
			   

			photoRow1 = (LinearLayout)findViewById(R.id.flinear1);
			photoRow2 = (LinearLayout)findViewById(R.id.flinear2);
			photoRow3 = (LinearLayout)findViewById(R.id.flinear3);
			photoRow4 = (LinearLayout)findViewById(R.id.flinear4);
			photoRow5 = (LinearLayout)findViewById(R.id.flinear5);	
			photoRow6 = (LinearLayout)findViewById(R.id.flinear6);
			photoRow7 = (LinearLayout)findViewById(R.id.flinear7);	
			photoRow8 = (LinearLayout)findViewById(R.id.flinear8);
			photoRow9 = (LinearLayout)findViewById(R.id.flinear9);
			photoRow10 = (LinearLayout)findViewById(R.id.flinear10);		
			photoRow11 = (LinearLayout)findViewById(R.id.flinear11);
			photoRow13 = (LinearLayout)findViewById(R.id.flinear13);	
			photoRow14 = (LinearLayout)findViewById(R.id.flinear14);
			photoRow15 = (LinearLayout)findViewById(R.id.flinear15);		
			photoRow16 = (LinearLayout)findViewById(R.id.flinear16);		
			fontScroll  = (HorizontalScrollView)findViewById(R.id.fontscroll);
			colorButton=(Button) findViewById(R.id.fcolor);
			
			stickerContainer = (LinearLayout)findViewById(R.id.layout_sticker);		
			stickerFrame = (FrameLayout)findViewById(R.id.vMain);	
			textFrame = (FrameLayout)findViewById(R.id.tvMain);
			editMsgFrame = (FrameLayout)findViewById(R.id.editmsgframe);
			
		
			
			

		// Used by loadAssetFolder to list the sticker folders.
		assets = getResources().getAssets();
		stickerScroll = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);	
	    categoryButton1 = (LinearLayout)findViewById(R.id.linearCat1);
	    // Each category button toggles the panel under its own id and then reloads the grid from
	    // the asset folder of the same name.
	    categoryButton1.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					
					togglePanel("1");
					loadAssetFolder("1");
						
				}
			});
	    
	    categoryButton2 = (LinearLayout)findViewById(R.id.linearCat2);
	    categoryButton2.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					togglePanel("2");
					loadAssetFolder("2");
						
				}
			});
	    
	    
	    
	    paintCategoryButton = (LinearLayout)findViewById(R.id.linearCat7);
	    
	    
	    // Each tap inflates a fresh paint layout, so the dialog starts with a new, empty drawing
	    // view. Strokes persist only through Save, which turns them into an overlay.
	    paintCategoryButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
		    	LayoutInflater layoutInflater = LayoutInflater.from(activityContext);
		  	   paintView = layoutInflater.inflate(R.layout.activity_paint_view,null);
		
				AlertDialog.Builder alertB = new AlertDialog.Builder(activityContext);

		        alertB.setView(paintView);
		        // This local button shadows the colorButton field, so the text tool's button is
		        // unaffected.
		        Button colorButton = (Button) paintView.findViewById(R.id.colorp);

				colorButton.setOnClickListener(new View.OnClickListener() {			
					public void onClick(View v) {
						pickPaintColor();
					}
				});
				
				drawingView = (DrawingViewPhoto)paintView.findViewById(R.id.drawing);
				LinearLayout paintLayout = (LinearLayout)paintView.findViewById(R.id.paint_colors);
			    // The palette child at index 1 starts highlighted as the current colour button
			    // that paintClicked swaps out.
			    paintColorButton = (ImageButton)paintLayout.getChildAt(1);
			    paintColorButton.setImageDrawable(getResources().getDrawable(R.drawable.pallet_pressed));
			    brushButton = (ImageButton)paintView.findViewById(R.id.buttonBrush);
			    brushButton.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						
						showBrushSizeDialog();
					}
				});
			    eraserButton = (ImageButton)paintView.findViewById(R.id.buttonErase);
			    eraserButton.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						showEraserSizeDialog();		
					}
				});
			    newDrawingButton = (ImageButton)paintView.findViewById(R.id.buttonNew);
			    newDrawingButton.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						confirmNewDrawing();
					}
				});
			    
			    // Sizes are read before any size dialog can open; the drawing starts at the medium
			    // size.
			    brushSizeVVSmall = getResources().getInteger(R.integer.vvsmall_size);
			    brushSizeVSmall = getResources().getInteger(R.integer.vsmall_size);
			    brushSizeSmall = getResources().getInteger(R.integer.small_size);
			    brushSizeVMedium = getResources().getInteger(R.integer.vmedium_size);
				brushSizeMedium = getResources().getInteger(R.integer.medium_size);
				brushSizeLarge = getResources().getInteger(R.integer.large_size);
				drawingView.setBrushSize(brushSizeMedium);
				// The dialog cannot be dismissed by tapping outside, so it closes only through
				// Save or Cancel.
				alertB.setCancelable(false)
			    .setPositiveButton("Save", new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int id) {
					saveDrawing();
			        }
			        })
			    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int id) {
			            dialog.cancel();
			        }
			    });

			    alertB.create().show();	
					}				
			
		});
	    
	    
	
	    
	    // Starts the chooser with request code 1, which onActivityResult handles by adding a new
	    // movable photo.
	    addPhotoButton = (LinearLayout)findViewById(R.id.AddPhoto);
	    addPhotoButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				    Intent photoPickerIntent1 = new Intent();
		            photoPickerIntent1.setType("image/*");
		            photoPickerIntent1.setAction(Intent.ACTION_GET_CONTENT);
		            startActivityForResult(Intent.createChooser(photoPickerIntent1, "Select Picture"), 1);
		            
			}

	    });
	    
	    textCategoryButton = (LinearLayout)findViewById(R.id.textcatogary);	
	    
	    // Builds the text dialog, which has a colour button, font previews, gradient and texture
	    // choices, and an OK button. OK turns the styled input into a new text view in textFrame.
	    textCategoryButton.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					
	            	View promptView = LayoutInflater.from(activityContext).inflate(R.layout.prompts, null);


					AlertDialog.Builder alertB = new AlertDialog.Builder(activityContext);
					alertB.setView(promptView);

					// textInput is replaced on every opening, so the colour, font and shader
					// handlers always act on the dialog currently shown.
					textInput = (EditText) promptView.findViewById(R.id.editTextDialogUserInput);
					colorButton = (Button) promptView.findViewById(R.id.fcolor);

					colorButton.setOnClickListener(new View.OnClickListener() {
						
						public void onClick(View view) {

							pickTextColor();
						}
					});
					
					// Each preview is drawn in a font and applies that same font to the input when
					// tapped. The preview typefaces for the other views are set in one block
					// further down, so changing a font means editing both its click handler and
					// that block.
					fontPreview1 = (TextView) promptView.findViewById(R.id.f1);
					Typeface tf1 = Typeface.createFromAsset(getAssets(),"fonts/f1.ttf");
					fontPreview1.setTypeface(tf1);
					fontPreview1.setOnClickListener(new View.OnClickListener() {
						
						public void onClick(View v) {
							Typeface tf6 = Typeface.createFromAsset(getAssets(),"fonts/f1.ttf");
							textInput.setTypeface(tf6);		
						}
					});
					
					fontPreview2 = (TextView) promptView.findViewById(R.id.f2);
					fontPreview2.setOnClickListener(new View.OnClickListener() {
						
						public void onClick(View v) {
							Typeface tf7 = Typeface.createFromAsset(getAssets(),"fonts/f2.ttf");
							textInput.setTypeface(tf7);
						}
					});
					
					fontPreview3 = (TextView) promptView.findViewById(R.id.f3);
					fontPreview3.setOnClickListener(new View.OnClickListener() {
						
						public void onClick(View v) {
							Typeface tf8 = Typeface.createFromAsset(getAssets(),"fonts/f3.ttf");
							textInput.setTypeface(tf8);
						}
					});
					
					fontPreview4 = (TextView) promptView.findViewById(R.id.f4);
					fontPreview4.setOnClickListener(new View.OnClickListener() {
						
						public void onClick(View v) {
							Typeface tf9 = Typeface.createFromAsset(getAssets(),"fonts/Xoxoxa.ttf");
							textInput.setTypeface(tf9);
						}
					});
					
					fontPreview5 = (TextView) promptView.findViewById(R.id.f5);
					fontPreview5.setOnClickListener(new View.OnClickListener() {
						
						public void onClick(View v) {
							Typeface tf10 = Typeface.createFromAsset(getAssets(),"fonts/f5.ttf");
							textInput.setTypeface(tf10);
						}
					});
					
					fontPreview6 = (TextView) promptView.findViewById(R.id.f6);
					fontPreview6.setOnClickListener(new View.OnClickListener() {
						
						public void onClick(View v) {
							// The view number and font file number differ here; the preview block
							// below loads the same file.
							Typeface tf13 = Typeface.createFromAsset(getAssets(),"fonts/f18.ttf");
							textInput.setTypeface(tf13);
						}
					});
					
					fontPreview7 = (TextView) promptView.findViewById(R.id.f7);
					fontPreview7.setOnClickListener(new View.OnClickListener() {
						
						public void onClick(View v) {
							Typeface tf14 = Typeface.createFromAsset(getAssets(),"fonts/f7.ttf");
							textInput.setTypeface(tf14);
						}
					});
					
					fontPreview8 = (TextView) promptView.findViewById(R.id.f8);
					fontPreview8.setOnClickListener(new View.OnClickListener() {
						
						public void onClick(View v) {
							Typeface tf15 = Typeface.createFromAsset(getAssets(),"fonts/f8.ttf");
							textInput.setTypeface(tf15);
						}
					});
					
					 fontPreview9= (TextView) promptView.findViewById(R.id.f9);
					 fontPreview9.setOnClickListener(new View.OnClickListener() {
									
						 public void onClick(View v) {
										Typeface tf16 = Typeface.createFromAsset(getAssets(),"fonts/f9.ttf");
										textInput.setTypeface(tf16);
									}
								});
						
							fontPreview10 = (TextView) promptView.findViewById(R.id.f10);
						  fontPreview10.setOnClickListener(new View.OnClickListener() {
									
								public void onClick(View v) {
										Typeface tf17 = Typeface.createFromAsset(getAssets(),"fonts/f19.ttf");
										textInput.setTypeface(tf17);
									}
								});
						
							fontPreview11 = (TextView) promptView.findViewById(R.id.f11);
							fontPreview11.setOnClickListener(new View.OnClickListener() {
									
							 public void onClick(View v) {
										Typeface tf18 = Typeface.createFromAsset(getAssets(),"fonts/f11.ttf");
										textInput.setTypeface(tf18);
									}
								});
							
							fontPreview13 = (TextView) promptView.findViewById(R.id.f13);
							fontPreview13.setOnClickListener(new View.OnClickListener() {
											
								public void onClick(View v) {
											Typeface tf19 = Typeface.createFromAsset(getAssets(),"fonts/a3.ttf");
											textInput.setTypeface(tf19);
										}
									});
							
							fontPreview14 = (TextView) promptView.findViewById(R.id.f14);
							fontPreview14.setOnClickListener(new View.OnClickListener() {
											
								 public void onClick(View v) {
											Typeface tf20 = Typeface.createFromAsset(getAssets(),"fonts/f14.ttf");
											textInput.setTypeface(tf20);
										}
									});
							
							fontPreview15 = (TextView) promptView.findViewById(R.id.f15);
							fontPreview15.setOnClickListener(new View.OnClickListener() {
											
								public void onClick(View v) {
											Typeface tf21 = Typeface.createFromAsset(getAssets(),"fonts/f15.ttf");
											textInput.setTypeface(tf21);
										}
									});
							
							fontPreview16 = (TextView) promptView.findViewById(R.id.f16);
							fontPreview16.setOnClickListener(new View.OnClickListener() {
											
								public void onClick(View v) {
											Typeface tf22 = Typeface.createFromAsset(getAssets(),"fonts/f16.ttf");
											textInput.setTypeface(tf22);
										}
									});
							
								

					Typeface tf2 = Typeface.createFromAsset(getAssets(),"fonts/f2.ttf");
					fontPreview2.setTypeface(tf2);
					Typeface tf3 = Typeface.createFromAsset(getAssets(),"fonts/f3.ttf");
					fontPreview3.setTypeface(tf3);
					Typeface tf4 = Typeface.createFromAsset(getAssets(),"fonts/Xoxoxa.ttf");
					fontPreview4.setTypeface(tf4);
					Typeface tf5 = Typeface.createFromAsset(getAssets(),"fonts/f5.ttf");
					fontPreview5.setTypeface(tf5);
					Typeface tf52 = Typeface.createFromAsset(getAssets(),"fonts/f18.ttf");
					fontPreview6.setTypeface(tf52);
					Typeface tf6 = Typeface.createFromAsset(getAssets(),"fonts/f7.ttf");
					fontPreview7.setTypeface(tf6);
					Typeface tf7 = Typeface.createFromAsset(getAssets(),"fonts/f8.ttf");
					fontPreview8.setTypeface(tf7);
					Typeface tf8 = Typeface.createFromAsset(getAssets(),"fonts/f9.ttf");
					fontPreview9.setTypeface(tf8);
					Typeface tf9 = Typeface.createFromAsset(getAssets(),"fonts/f19.ttf");
					fontPreview10.setTypeface(tf9);
					Typeface tf10 = Typeface.createFromAsset(getAssets(),"fonts/f11.ttf");
					fontPreview11.setTypeface(tf10);
					Typeface tf15 = Typeface.createFromAsset(getAssets(),"fonts/a3.ttf");
					fontPreview13.setTypeface(tf15);
					Typeface tf11 = Typeface.createFromAsset(getAssets(),"fonts/f14.ttf");
					fontPreview14.setTypeface(tf11);
					Typeface tf12 = Typeface.createFromAsset(getAssets(),"fonts/f15.ttf");
					fontPreview15.setTypeface(tf12);
					Typeface tf13 = Typeface.createFromAsset(getAssets(),"fonts/f16.ttf");
					fontPreview16.setTypeface(tf13);
				
					// Builds a gradient sized to the input's current box and applies one of three
					// gradients at random to the input's paint.
					gradientButton=(Button) promptView.findViewById(R.id.gradient);
					gradientButton.setOnClickListener(new View.OnClickListener() {
						
						public void onClick(View view) {
							// The size is read at tap time, when the dialog has already been laid
							// out; before layout both values would be 0.
							textWidth = textInput.getWidth();
							textHeight = textInput.getHeight();			
							Point boxSize = new Point(textWidth, textHeight);
							gradientFactory = new GradientShaderFactory(fontContext, boxSize);
							// nextInt(3) returns 0, 1 or 2, each selecting one of the three
							// gradients.
							int r = PhotoFrameMain.this.random.nextInt(3);
							if (r == 0)
							{
								textShader = gradientFactory.primaryGradient();
							} else if(r == 1)
							{
								textShader = gradientFactory.secondaryGradient();
							} else
							{
								textShader = gradientFactory.tertiaryGradient();
							}
							textInput.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
							textInput.getPaint().setShader(textShader);
						}
					});
					
					// Reassigning the shared drawableAdapter field here does not affect the frame
					// gallery, which keeps the adapter instance it was given.
					textGallery = (Gallery) promptView.findViewById(R.id.simpleGallery1);
					 drawableAdapter = new DrawableGalleryAdapter(getApplicationContext(), textureIds);
					textGallery.setAdapter(drawableAdapter);
					textGallery.setSpacing(10);
					textGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
							// The texture is decoded on each tap and tiled in both directions, so
							// it repeats across text of any size.
							textureBitmap = BitmapFactory.decodeResource(getResources(), textureIds[position]);
							textShader = new BitmapShader(textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
							textInput.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
							textInput.getPaint().setShader(textShader);							
						}
					});
					
					
					// OK copies the text, colours, typeface and current paint shader onto a new
					// view. Where a shader is set, it supplies the fill colour that the copied
					// text colour would otherwise give.
					alertB.setCancelable(false)
				    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
				        public void onClick(DialogInterface dialog, int id) {
						
			    textSticker = new ShaderTextView(
								getApplicationContext());
						textSticker.setText(textInput.getText());
						textFrame.addView(textSticker);
						textSticker.setTextColor(textInput.getTextColors());
						textSticker.setTypeface(textInput.getTypeface());
						textSticker.applyShader(textInput.getPaint().getShader());	
							
				        }
				        })
				    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				        public void onClick(DialogInterface dialog, int id) {
				            dialog.cancel();
				        }
				    });
					
					alertB.create().show();					
					}
				});
			
		    tattoo1View = (ImageView)findViewById(R.id.tattoo1);
			
			tattoo2View = (ImageView)findViewById(R.id.tattoo2);
			

			stickerPanel = (RelativeLayout)findViewById(R.id.allStickerLayout);
			//grid view
			stickerGrid = (GridView)findViewById(R.id.gridView);
			// Positions index assetPaths, the list the current grid adapter was built from. The
			// tapped asset becomes a new sticker and the panel closes.
			stickerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				 public void onItemClick(AdapterView<?> parent,
			  		       View view, int position, long id) {
					 
					 	System.out.println("Test:  " + assetPaths.get(position));
		
					 try {
						 InputStream stream = getAssets().open(assetPaths.get(position));
						 Drawable drawable = Drawable.createFromStream(stream, null);
						 // The stream is closed once the drawable has been decoded, before the
						 // sticker is added.
						 stream.close();
									
						 addSticker(drawable);						 			 
					
							} catch (IOException e) {
								
								e.printStackTrace();
							}
		
					// The panel is hidden even when the asset could not be opened.
					stickerPanel.setVisibility(View.GONE); 
				} 
			});
		
			// sizes scaled against a 1080x1920 reference screen
			int stickerSize = screenWidth * 175 / 1080;
			// On a 720x1280 screen the sticker size is 720*175/1080 = 116 (integer division drops
			// .67), and each margin and padding is 13. Multiplying before dividing keeps precision
			// until the final division.
			int stickerTopMargin = screenHeight * 20 / 1920;
			int stickerRightMargin = screenWidth * 20 / 1080;
			int gridTopPadding = screenHeight * 20 / 1920;
			int gridLeftPadding = screenWidth * 20 / 1080;
			int gridRightPadding = screenWidth * 20 / 1080;

			RelativeLayout.LayoutParams paramSticker = new RelativeLayout.LayoutParams(stickerSize, stickerSize);
				paramSticker.setMargins(0, stickerTopMargin, stickerRightMargin, 0);
				paramSticker.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)stickerGrid.getLayoutParams();
				
				// Columns are 200 px on a 1080-wide screen and scale in proportion, for example
				// 133 px at 720.
				stickerGrid.setColumnWidth(200*screenWidth/1080);
		stickerGrid.setPadding(gridLeftPadding, gridTopPadding, gridRightPadding, 0);
		stickerGrid.setLayoutParams(params);
		}



	/**
	 * 27 frame drawables in gallery order; both frame gallery click handlers index this array by
	 * position.
	 */
	int[] frameIds = {
			 R.drawable.holi21, 
			R.drawable.holi27,   R.drawable.holi22, R.drawable.holi23,
			R.drawable.holi24, R.drawable.holi25, R.drawable.holi26,
			R.drawable.holi1,
			R.drawable.holi2,
			R.drawable.holi3,
			R.drawable.holi4,
			R.drawable.holi5,
			R.drawable.holi6,
			R.drawable.holi7,
			R.drawable.holi8,
			R.drawable.holi9,
			R.drawable.holi10,
			R.drawable.holi11,
			R.drawable.holi12,
			R.drawable.holi13,
			R.drawable.holi14,
			R.drawable.holi15,
			R.drawable.holi16,
			R.drawable.holi17,
			R.drawable.holi18,
			R.drawable.holi19,
			R.drawable.holi20
			
		
			
			};
	/**
	 * 21 texture drawables for the text gallery, indexed by its click position.
	 */
	int[] textureIds = {
		
			  
			  R.drawable.t19,
			  R.drawable.t20,
			  R.drawable.t21,
			  R.drawable.t22,
			  R.drawable.t23,
			  R.drawable.t24,
			  R.drawable.t25,
			  R.drawable.t26,
			  R.drawable.t27,
			  R.drawable.t28,
			  R.drawable.t29,
			  R.drawable.t30,
			  R.drawable.t31,
			  R.drawable.t32,
			  R.drawable.t33,
			  R.drawable.t34,
			  R.drawable.t35,
			  R.drawable.t36,
			  R.drawable.t37,
			  R.drawable.t38,
			  R.drawable.t39
		
			};
	
	/**
	 * Field initialisers run when the activity object is created, so this holds the activity
	 * itself. The dialogs use it because they need an activity context rather than the application
	 * context.
	 */
	final Context activityContext = PhotoFrameMain.this;
	

	
	/**
	 * Handles a tap on a palette button. Tapping the button that is already current does nothing.
	 * Otherwise the view's tag string becomes the drawing colour, the highlight moves to the
	 * tapped button, erasing turns off, and the last brush size comes back.
	 */
	public void paintClicked(View view)
	{
	    if(view!=paintColorButton)
	    {
	        ImageButton imgView = (ImageButton)view;

	        // The colour comes from the view's tag, so every palette button needs a tag in the
	        // form setColor accepts.
	        String color = imgView.getTag().toString();

	        drawingView.setColor(color);

	       
	        imgView.setImageDrawable(getResources().getDrawable(R.drawable.pallet_pressed));

	        // The old button gets its normal image before the reference is switched, so only one
	        // button stays highlighted.
	        paintColorButton.setImageDrawable(getResources().getDrawable(R.drawable.pallet));
	        paintColorButton=(ImageButton)view; 
	        drawingView.setErase(false);
	        // getLastBrushSize returns the size set by the brush dialog (or none, if that dialog
	        // was never used); eraser sizes never change it.
	        drawingView.setBrushSize(drawingView.getLastBrushSize());
	    }
	}

	/**
	 * Number of states frameIndex cycles through; the switch on frameIndex handles both.
	 */
	int frameCount = 2;

	/**
	 * Shows the chosen frame over the photo; the clear button hides it, and the gallery listener
	 * installed by the frames button shows it again.
	 */
	ImageView selectedImageView;
	}

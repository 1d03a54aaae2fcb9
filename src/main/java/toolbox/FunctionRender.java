/*
 * Plots up to seven MathObject curves onto a fixed 300×300 RGB image over the given x and y
 * window, each in its own palette color. Each curve is sampled once per pixel column. Consecutive
 * samples are joined by a vertical run of pixels when the newer one lies inside the y window.
 */
package toolbox;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.List;

import math.MathObject;

public class FunctionRender 
{
	public static int[] colors= new int[]
			{
					new Color(30,250,22).getRGB(),
					new Color(250,0,250).getRGB(), 
					new Color(47,28,250).getRGB(),
					new Color(0,0,0).getRGB(),
					new Color(250,155,5).getRGB(),
					new Color(250,24,17).getRGB(),
					new Color(0,246,250).getRGB()
			};
	
	public static BufferedImage render(List<MathObject> objects, float minX, float maxX, float minY, float maxY)
	{
		int width=300; 
		int height=300;
		
		System.out.println(minX+" "+maxX+" "+minY+" "+maxY);
		
		BufferedImage img=new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics=img.createGraphics();
        
        graphics.setPaint(new Color(250, 250,250));
        graphics.fillRect(0, 0, img.getWidth(), img.getHeight());
		
		// Objects beyond the palette length are not drawn.
		for(int k=0;k<Math.min(objects.size(), colors.length);k++)
		{
			float[] valeur=new float[width+1];
			// Starting at -1 leaves one extra sample, so valeur[i] holds the previous column's
			// value when column i is drawn.
			for(int i=-1;i<width;i++)
			{
				float x=minX+(maxX-minX)*((float) i/width);
				float value=(float) objects.get(k).calculate(x);
				valeur[i+1]=value;
				
				System.out.println(value+" "+x);
				
				if(i>1 && value>minY && value<maxY)
				{
					// minY maps to row 299 and maxY to -1, which the clamp below pulls back to 0.
					int newY=(height-1)-(int) (((value-minY)/(maxY-minY))*height);
					int lastY=(height-1)-(int) (((valeur[i]-minY)/(maxY-minY))*height);

					for(int j=Math.min(newY, lastY);j<=Math.max(newY, lastY); j++)
					{
						img.setRGB(i, Math.max(Math.min(j, width-1),0), colors[k]);
					}
				}
			}
		}
		return img;
	}
}

/*
 * Draws a 300 by 300 plot of a MathObject over [minX, maxX] by sampling it once per pixel column
 * and joining consecutive samples with vertical magenta runs. Columns whose value falls outside
 * the open range (minY, maxY) are left blank.
 */
package math;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class ImageRenderer {
	public static BufferedImage render(MathObject object, float minX, float maxX, float minY, float maxY) {
		int width = 300;
		int height = 300;

		System.out.println(minX + " " + maxX + " " + minY + " " + maxY);
		BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = img.createGraphics();
		graphics.setPaint(new Color(250, 250, 250));
		graphics.fillRect(0, 0, img.getWidth(), img.getHeight());

		float[] valeur = new float[width + 1];

		for (int i = -1; i < width; i++) {
			float x = minX + (maxX - minX) * ((float) i / width);
			float value = (float) object.calculate(x);

			valeur[i + 1] = value;
			if (i > 1 && value > minY && value < maxY) {

				// minY maps to the bottom row: with minY 0, maxY 10 and a value of 5, the row is
				// 299 - 150 = 149.
				int newY = height - 1 - (int) (((value - minY) / (maxY - minY)) * height);
				int lastY = height - 1 - (int) (((valeur[i] - minY) / (maxY - minY)) * height);
				for (int j = Math.min(newY, lastY); j <= Math.max(newY, lastY); j++) {
					img.setRGB(i, Math.max(Math.min(j, width - 1), 0), new Color(250, 0, 250).getRGB());
				}
			}

		}

		return img;
	}
}

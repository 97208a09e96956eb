// Makes the placeholder images of the image-only buttons: one solid disc each with a short word on it.
// Run from the project's root: java .ci/WordIcons.java /usr/share/fonts/truetype/wqy/wqy-microhei.ttc
// (Debian's fonts-wqy-microhei); the PNGs it writes are committed, so the build does not run it.
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

public class WordIcons {
    public static void main(String[] args) throws Exception {
        Font font = Font.createFont(Font.TRUETYPE_FONT, new File(args[0])).deriveFont(Font.BOLD);
        String res = "src/main/res/";
        // file, size in px (xhdpi), disc colour, word colour, word
        icon(font, res + "drawable-xhdpi/add_cart.png", 52, "#f26c18", "#ffffff", "加购");
        icon(font, res + "drawable-xhdpi/clear.png", 36, "#cccccc", "#333333", "清除");
        icon(font, res + "mipmap-xhdpi/login_eye.png", 48, "#dddddd", "#333333", "显示");
        icon(font, res + "mipmap-xhdpi/login_eye_close.png", 48, "#f26c18", "#ffffff", "隐藏");
        icon(font, res + "mipmap-xhdpi/scan.png", 48, "#f26c18", "#ffffff", "扫码");
    }

    static void icon(Font font, String file, int size, String disc, String ink, String word) throws Exception {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.decode(disc));
        g.fillOval(0, 0, size, size);
        g.setFont(font.deriveFont(size * 0.4f));
        FontMetrics m = g.getFontMetrics();
        g.setColor(Color.decode(ink));
        g.drawString(word, (size - m.stringWidth(word)) / 2, (size - m.getHeight()) / 2 + m.getAscent());
        g.dispose();
        new File(file).getParentFile().mkdirs();
        ImageIO.write(image, "png", new File(file));
    }
}

// Stand-in for Minecraft's TextureManager: loads the PNG at assets/<namespace>/<path> from the resources.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * A missing or unreadable PNG throws here, where Minecraft substitutes its missing texture.
 */
public class class_1060 {
	private final Map<class_2960, class_1044> textures = new HashMap<>();

	public class_1044 method_4619(class_2960 id) {
		return textures.computeIfAbsent(id, key -> {
			String path = "assets/" + id.namespace() + "/" + id.path();
			try (InputStream in = class_1060.class.getClassLoader().getResourceAsStream(path)) {
				if (in == null || ImageIO.read(in) == null) throw new IOException("no PNG at " + path);
				return new class_1044(id);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
	}
}

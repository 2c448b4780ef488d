// Stand-in for blaze3d's VertexFormat, its DrawMode (class_5596) and IndexType.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
	public enum class_5596 {
		field_27382
	}

	public enum IndexType {
		SHORT
	}
}

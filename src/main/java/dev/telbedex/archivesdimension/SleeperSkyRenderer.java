/*
 * Draws a textured skybox by adding a frame-graph pass that renders six faces of a cube around the
 * camera. One unit quad is uploaded once into a static GPU buffer and reused for every face, each
 * with its own rotated matrix and texture. The view rotation is kept without translation so the
 * cube stays centered on the viewer, and it turns slowly with world time.
 */
package dev.telbedex.archivesdimension;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.platform.DepthTestFunction;
import com.mojang.blaze3d.systems.RenderPass;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.OptionalDouble;
import java.util.OptionalInt;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1044;
import net.minecraft.class_10799;
import net.minecraft.class_276;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_638;
import net.minecraft.class_7833;
import net.minecraft.class_9801;
import net.minecraft.class_9909;
import net.minecraft.class_9916;
import net.minecraft.class_9960;
import net.minecraft.class_9975;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.joml.Vector4f;

@Environment(EnvType.CLIENT)
public final class SleeperSkyRenderer {

    /**
     * renderCubemap pairs these textures by index with its rotations array, so reordering either
     * one breaks the match.
     */
    private static final class_2960 SKY_RIGHT = class_2960.method_60655(ArchivesDimension.MOD_ID, "textures/environment/sleeper_rt.png");
    private static final class_2960 SKY_LEFT = class_2960.method_60655(ArchivesDimension.MOD_ID, "textures/environment/sleeper_lf.png");
    private static final class_2960 SKY_UP = class_2960.method_60655(ArchivesDimension.MOD_ID, "textures/environment/sleeper_up.png");
    private static final class_2960 SKY_DOWN = class_2960.method_60655(ArchivesDimension.MOD_ID, "textures/environment/sleeper_dn.png");
    private static final class_2960 SKY_FRONT = class_2960.method_60655(ArchivesDimension.MOD_ID, "textures/environment/sleeper_ft.png");
    private static final class_2960 SKY_BACK = class_2960.method_60655(ArchivesDimension.MOD_ID, "textures/environment/sleeper_bk.png");

    /**
     * Half-edge of the drawn cube: the quad's ±1 coordinates are scaled by this, giving faces from
     * -100 to 100.
     */
    private static final float CUBE_SIZE = 100.0f;

    private static final RenderSystem.class_5590 QUAD_INDICES =
            RenderSystem.getSequentialBuffer(VertexFormat.class_5596.field_27382);
    private static final GpuBuffer QUAD_BUFFER;
    private static final int QUAD_INDEX_COUNT;

    /**
     * Culling is off so faces show from inside the cube; with no depth test or write the sky never
     * competes with other geometry by depth.
     */
    private static final RenderPipeline SKYBOX_PIPELINE =
            RenderPipeline.builder(class_10799.field_60125)
                    .withLocation(class_2960.method_60655(ArchivesDimension.MOD_ID, "pipeline/skybox"))
                    .withVertexShader("core/position_tex")
                    .withFragmentShader("core/position_tex")
                    .withSampler("Sampler0")
                    .withCull(false)
                    .withDepthWrite(false)
                    .withDepthTestFunction(DepthTestFunction.NO_DEPTH_TEST)
                    .withoutBlend()
                    .withVertexFormat(class_290.field_1585, VertexFormat.class_5596.field_27382)
                    .build();

    static {
        // One quad on the plane z = -1 spanning -1..1 in x and y, with v running from 1 at y = -1
        // to 0 at y = 1.
        class_287 bufferBuilder = class_289.method_1348().method_60827(VertexFormat.class_5596.field_27382, class_290.field_1585);
        Matrix4f mat = new Matrix4f();
        bufferBuilder.method_22918(mat, -1, -1, -1).method_22913(0, 1);
        bufferBuilder.method_22918(mat,  1, -1, -1).method_22913(1, 1);
        bufferBuilder.method_22918(mat,  1,  1, -1).method_22913(1, 0);
        bufferBuilder.method_22918(mat, -1,  1, -1).method_22913(0, 0);
        // The built buffer is closed on exit, after its index count is read and its vertex data
        // handed to the device.
        try (class_9801 builtBuffer = bufferBuilder.method_60800()) {
            QUAD_INDEX_COUNT = builtBuffer.method_60822().comp_751();
            QUAD_BUFFER = RenderSystem.getDevice().createBuffer(() -> "archives sky quad", 32, builtBuffer.method_60818());
        }
    }

    private SleeperSkyRenderer() {
    }

    public static void renderArchivesSky(class_9909 frameGraphBuilder,
                                         class_4184 camera,
                                         class_9960 framebufferSet,
                                         class_9975 skyRendering,
                                         class_638 world,
                                         GpuBufferSlice fogBuffer) {
        // The main framebuffer handle is replaced by the one this pass returns, so the graph
        // records the pass as writing that target.
        class_9916 framePass = frameGraphBuilder.method_61911("archives_sky");
        framebufferSet.field_53091 = framePass.method_61933(framebufferSet.field_53091);

        framePass.method_61929(() -> {
            RenderSystem.setShaderFog(fogBuffer);

            class_4587 matrices = new class_4587();

            // Copy of the current model-view matrix, so zeroing its translation below leaves the
            // global matrix untouched.
            Matrix4f view = new Matrix4f(RenderSystem.getModelViewMatrix());

            // Clearing the translation column keeps only rotation, so the cube stays centered on
            // the camera and never gets closer as the player moves.
            view.m30(0.0f);
            view.m31(0.0f);
            view.m32(0.0f);

            matrices.method_34425(view);

            // A quarter turn per 24000-tick cycle: time 12000 gives t = 0.5 and a 45-degree yaw.
            long time = world.method_8532() % 24000L;
            float t = time / 24000.0f;       // 0..1
            float yaw = t * 360.0f * 0.25f;

            matrices.method_22907(class_7833.field_40716.rotationDegrees(yaw));

            matrices.method_22905(CUBE_SIZE, CUBE_SIZE, CUBE_SIZE);

            renderCubemap(matrices);
        });
    }

    private static void renderCubemap(class_4587 matrices) {
        class_276 framebuffer = class_310.method_1551().method_1522();
        Matrix4f base = new Matrix4f(matrices.method_23760().method_23761());
        // Side faces turn -90, 90, 0 and 180 degrees about the yaw axis; top and bottom tilt ±90
        // about a second axis, each carrying the z = -1 quad to its side.
        Quaternionf[] rotations = {
                class_7833.field_40716.rotationDegrees(-90.0f),
                class_7833.field_40716.rotationDegrees(90.0f),
                class_7833.field_40716.rotationDegrees(0.0f),
                class_7833.field_40716.rotationDegrees(180.0f),
                class_7833.field_40714.rotationDegrees(90.0f),
                class_7833.field_40714.rotationDegrees(-90.0f)
        };
        class_2960[] textures = { SKY_RIGHT, SKY_LEFT, SKY_FRONT, SKY_BACK, SKY_UP, SKY_DOWN };
        GpuBufferSlice[] transforms = new GpuBufferSlice[6];
        class_1044[] textureHandles = new class_1044[6];
        for (int i = 0; i < 6; i++) {
            textureHandles[i] = getTexture(textures[i]);
        }
        // Each face uses a fresh copy of base, so its rotation does not accumulate onto the
        // previous face's.
        for (int i = 0; i < 6; i++) {
            Matrix4f mat = new Matrix4f(base).rotate(rotations[i]);
            transforms[i] = RenderSystem.getDynamicUniforms().method_71106(mat, new Vector4f(1.0f, 1.0f, 1.0f, 1.0f), new Vector3f(), new Matrix4f(), 0.0f);
        }
        // Empty clear values leave the existing color and depth contents in place.
        try (RenderPass renderPass = RenderSystem.getDevice().createCommandEncoder()
                .createRenderPass(() -> "archives_cubemap", framebuffer.method_71639(), OptionalInt.empty(),
                        framebuffer.method_71640(), OptionalDouble.empty())) {
            renderPass.setPipeline(SKYBOX_PIPELINE);
            RenderSystem.bindDefaultUniforms(renderPass);
            renderPass.setVertexBuffer(0, QUAD_BUFFER);
            // Vertex and index buffers are bound once; only the transform uniform and sampler
            // change between the six draws.
            renderPass.setIndexBuffer(QUAD_INDICES.method_68274(QUAD_INDEX_COUNT), QUAD_INDICES.method_31924());
            for (int i = 0; i < 6; i++) {
                renderPass.setUniform("DynamicTransforms", transforms[i]);
                renderPass.bindSampler("Sampler0", textureHandles[i].method_71659());
                // One instance of the whole quad per face, six indexed draws in total.
                renderPass.drawIndexed(0, 0, QUAD_INDEX_COUNT, 1);
            }
        }
    }

    private static class_1044 getTexture(class_2960 id) {
        class_1044 texture = class_310.method_1551().method_1531().method_4619(id);
        texture.method_70950(false);
        return texture;
    }
}

package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.BinarySerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A resource that represents the data of a single raw artifact as digital content accessible in its
 * native format. A Binary resource can contain any content, whether text, image, pdf, zip archive,
 * etc.
 *
 * @property contentType May contain any valid MIME type code in addition to custom content-type
 *   codes.
 * @property data Base64 is the only content encoding supported. The Binary resource will have a
 *   content-type element that communicates the type of content it represents.
 */
@Serializable(with = BinarySerializer::class)
@SerialName("Binary")
data class Binary(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  val contentType: Code,
  val securityContext: Reference? = null,
  val data: Base64Binary? = null,
) : Resource() {
  /**
   * Each nested value is turned into its own builder, so edits made through the returned builder
   * never change this instance. contentType is required and goes through the constructor; absent
   * optional fields stay null.
   */
  override fun toBuilder() =
    Builder(contentType.toBuilder()).also { b ->
      b.id = id
      b.meta = meta?.toBuilder()
      b.implicitRules = implicitRules?.toBuilder()
      b.language = language?.toBuilder()
      b.securityContext = securityContext?.toBuilder()
      b.data = data?.toBuilder()
    }

  /**
   * contentType is a constructor parameter because build() always needs it; every other field may
   * stay null.
   */
  class Builder(var contentType: Code.Builder) : Resource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var securityContext: Reference.Builder? = null
    var data: Base64Binary.Builder? = null
    override fun build() =
      Binary(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        contentType = contentType.build(),
        securityContext = securityContext?.build(),
        data = data?.build(),
      )
  }

  companion object {
    /**
     * A serializer for [Binary].
     *
     * @return the [KSerializer] for [Binary] type.
     */
    // serializer() returning BinarySerializer is synthesized by the serialization plugin from the class annotation.
  }
}

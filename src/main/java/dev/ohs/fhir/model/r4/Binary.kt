/*
 * Models a Binary resource and converts it to and from a mutable Builder. contentType is its one
 * required field and data holds optional base64 content. Binary declares no text, contained or
 * extension fields, and its Builder sets none. Encoding and decoding go through BinarySerializer.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.BinarySerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A resource that represents the data of a single raw artifact as digital content accessible in its native format.  A Binary resource can contain any content, whether text, image, pdf, zip archive, etc.
 */
@Serializable(with = BinarySerializer::class)
@SerialName("Binary")
public data class Binary(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public val contentType: Code,
  public val securityContext: Reference? = null,
  public val data: Base64Binary? = null,
) : Resource() {
  /**
   * contentType goes to the Builder constructor since it has no default. data becomes a
   * Base64Binary.Builder, which copies its id, extensions and value.
   */
  public override fun toBuilder(): Builder =
    Builder(contentType.toBuilder()).apply {
      id = this@Binary.id
      meta = this@Binary.meta?.toBuilder()
      implicitRules = this@Binary.implicitRules?.toBuilder()
      language = this@Binary.language?.toBuilder()
      securityContext = this@Binary.securityContext?.toBuilder()
      data = this@Binary.data?.toBuilder()
    }

  public class Builder(
    public var contentType: Code.Builder,
  ) : Resource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var securityContext: Reference.Builder? = null

    public var data: Base64Binary.Builder? = null

    /**
     * contentType.build() is always called, while each optional field is built only when its
     * builder is non-null.
     */
    public override fun build(): Binary =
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
}

package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.SignatureSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/**
 * A signature along with supporting context. The signature may be a digital signature that is cryptographic in nature, or some other signature acceptable to the domain. This other signature may be as simple as a graphical image representing a hand-written signature, or a signature ceremony Different signature approaches have different utilities.
 */
@Serializable(with = SignatureSerializer::class)
public data class Signature(
  public override val id: kotlin.String? = null,
  public override val extension: List<Extension> = emptyList(),
  public val type: List<Coding>,
  public val `when`: Instant,
  public val who: Reference,
  public val onBehalfOf: Reference? = null,
  public val targetFormat: Code? = null,
  public val sigFormat: Code? = null,
  public val data: Base64Binary? = null,
) : Element() {
  public fun toBuilder(): Builder =
    Builder(type.map { it.toBuilder() }.toMutableList(), `when`.toBuilder(), who.toBuilder()).apply {
      id = this@Signature.id
      extension = this@Signature.extension.map { it.toBuilder() }.toMutableList()
      onBehalfOf = this@Signature.onBehalfOf?.toBuilder()
      targetFormat = this@Signature.targetFormat?.toBuilder()
      sigFormat = this@Signature.sigFormat?.toBuilder()
      data = this@Signature.data?.toBuilder()
    }

  public class Builder(
    public var type: MutableList<Coding.Builder>,
    public var `when`: Instant.Builder,
    public var who: Reference.Builder,
  ) {
    public var id: kotlin.String? = null

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var onBehalfOf: Reference.Builder? = null

    public var targetFormat: Code.Builder? = null

    public var sigFormat: Code.Builder? = null

    public var data: Base64Binary.Builder? = null

    public fun build(): Signature =
      Signature(
        id = id,
        extension = extension.map { it.build() },
        type = type.map { it.build() },
        `when` = `when`.build(),
        who = who.build(),
        onBehalfOf = onBehalfOf?.build(),
        targetFormat = targetFormat?.build(),
        sigFormat = sigFormat?.build(),
        data = data?.build(),
      )
  }
}

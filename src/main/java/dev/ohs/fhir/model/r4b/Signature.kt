/*
 * Models a signature element as an immutable data class with a matching Builder. toBuilder()
 * converts each part into its builder, and build() converts the builders back into a new
 * Signature. The signing time and the signer are required, so both are Builder constructor
 * arguments and are always built, while the remaining values start null or empty.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.SignatureSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/** A Signature - XML DigSig, JWS, Graphical image of signature, etc. */
@Serializable(with = SignatureSerializer::class)
data class Signature(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val type: List<Coding> = emptyList(),
  val `when`: Instant,
  val who: Reference,
  val onBehalfOf: Reference? = null,
  val targetFormat: Code? = null,
  val sigFormat: Code? = null,
  val data: Base64Binary? = null,
) : Element() {
  /**
   * The time field needs backticks because when is a Kotlin keyword. Both required values are
   * converted through toBuilder() and passed to the Builder constructor.
   */
  open fun toBuilder(): Builder = Builder(`when`.toBuilder(), who.toBuilder()).also { b ->
    b.id = id
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.type = type.map { it.toBuilder() }.toMutableList()
    b.onBehalfOf = onBehalfOf?.toBuilder()
    b.targetFormat = targetFormat?.toBuilder()
    b.sigFormat = sigFormat?.toBuilder()
    b.data = data?.toBuilder()
  }

  open class Builder(
    open var `when`: Instant.Builder,
    open var who: Reference.Builder,
  ) {
    open var id: kotlin.String? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var type: MutableList<Coding.Builder> = mutableListOf()
    open var onBehalfOf: Reference.Builder? = null
    open var targetFormat: Code.Builder? = null
    open var sigFormat: Code.Builder? = null
    open var data: Base64Binary.Builder? = null

    /**
     * Builds a new Signature on each call. The extension and type lists are mapped into new lists,
     * so editing the builder afterwards leaves a Signature already built unchanged.
     */
    open fun build(): Signature = Signature(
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

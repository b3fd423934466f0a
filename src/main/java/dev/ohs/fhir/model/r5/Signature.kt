/*
 * Holds a signature as an immutable data object and pairs it with a mutable Builder for edits:
 * toBuilder turns each nested element into its own builder, and Builder.build turns them back into
 * values. Every field is optional, so an empty Builder builds a Signature with only nulls and
 * empty lists.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.SignatureSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = SignatureSerializer::class)
data class Signature(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val type: List<Coding> = emptyList(),
  val `when`: Instant? = null,
  val who: Reference? = null,
  val onBehalfOf: Reference? = null,
  val targetFormat: Code? = null,
  val sigFormat: Code? = null,
  val data: Base64Binary? = null,
) : DataType() {
  /**
   * Lists are copied with map and toMutableList, so adding to a builder's list never changes this
   * object's list.
   */
  fun toBuilder(): Builder =
    Builder().also {
      it.id = id
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.type = type.map { item -> item.toBuilder() }.toMutableList()
      // Backticks are needed because when is a Kotlin keyword.
      it.`when` = `when`?.toBuilder()
      it.who = who?.toBuilder()
      it.onBehalfOf = onBehalfOf?.toBuilder()
      it.targetFormat = targetFormat?.toBuilder()
      it.sigFormat = sigFormat?.toBuilder()
      it.data = data?.toBuilder()
    }

  class Builder {
    var id: kotlin.String? = null
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var type: MutableList<Coding.Builder> = mutableListOf()
    var `when`: Instant.Builder? = null
    var who: Reference.Builder? = null
    var onBehalfOf: Reference.Builder? = null
    var targetFormat: Code.Builder? = null
    var sigFormat: Code.Builder? = null
    var data: Base64Binary.Builder? = null

    /**
     * Lists of builders become read-only lists of built elements, and null builders stay null.
     */
    fun build(): Signature =
      Signature(
        id = id,
        extension = extension.map { it.build() },
        type = type.map { it.build() },
        `when` = `when`?.build(),
        who = who?.build(),
        onBehalfOf = onBehalfOf?.build(),
        targetFormat = targetFormat?.build(),
        sigFormat = sigFormat?.build(),
        data = data?.build(),
      )
  }
}

/*
 * Points either to a resource through a Reference or to a terminology concept through a
 * CodeableConcept, and is serialized through CodeableReferenceSerializer. The Builder holds
 * nullable child builders, and build() and toBuilder() convert each child between its builder and
 * its immutable value.
 */
package dev.ohs.fhir.model.r5

import kotlin.collections.List

import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Reference to a resource (by instance), or instead, a reference to a concept defined in a
 * terminology/ontology (via a CodeableConcept).
 */
@Serializable(with = CodeableReferenceSerializer::class)
public data class CodeableReference(
  public override val id: kotlin.String? = null,
  public override val extension: List<Extension> = listOf(),
  public val concept: CodeableConcept? = null,
  public val reference: Reference? = null
) : DataType() {
  /**
   * Open class representing the Builder for [CodeableReference] type.
   */
  public open class Builder {
    /**
     * Both concept and reference may be null. Neither build() nor the constructor requires either
     * one to be set.
     */
    public var concept: CodeableConcept.Builder? = null

    public var id: kotlin.String? = null

    public var reference: Reference.Builder? = null

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    /**
     * A null child builder becomes a null field, so an empty Builder gives a CodeableReference
     * with every field unset and no extensions.
     */
    public fun build(): CodeableReference =
        CodeableReference(
          id = id,
          extension = extension.map { it.build() },
          concept = concept?.build(),
          reference = reference?.build(),
        )
  }

  public fun toBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.extension = extension.map { it.toBuilder() }.toMutableList()
    builder.concept = concept?.toBuilder()
    // A null reference stays null rather than becoming an empty builder, so building again keeps
    // it absent.
    builder.reference = reference?.toBuilder()
    return builder
  }

  public companion object {
  }
}

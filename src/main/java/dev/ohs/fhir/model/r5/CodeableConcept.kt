/*
 * Represents a concept as a list of codings plus optional text, serialized through
 * CodeableConceptSerializer. The Builder holds mutable child builders. build() turns each child
 * builder into its immutable value, and toBuilder() turns each child back into a builder.
 */
package dev.ohs.fhir.model.r5

import kotlin.collections.List

import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Concept - reference to a terminology or just text.
 */
@Serializable(with = CodeableConceptSerializer::class)
public data class CodeableConcept(
  public override val id: kotlin.String? = null,
  public override val extension: List<Extension> = listOf(),
  public val coding: List<Coding> = listOf(),
  public val text: String? = null
) : DataType() {
  /**
   * Open class representing the Builder for [CodeableConcept] type.
   */
  public open class Builder {
    public var id: kotlin.String? = null

    public var coding: MutableList<Coding.Builder> = mutableListOf()

    /**
     * Text is held as the model's String builder, not a plain Kotlin string, so it can keep its
     * own id and extensions.
     */
    public var text: String.Builder? = null

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    /**
     * Empty builder lists become empty lists, and a null text builder becomes null text.
     */
    public fun build(): CodeableConcept =
        CodeableConcept(
          id = id,
          extension = extension.map { it.build() },
          coding = coding.map { it.build() },
          text = text?.build(),
        )
  }

  public fun toBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.extension = extension.map { it.toBuilder() }.toMutableList()
    // Each coding gets a fresh builder in a new mutable list, so adding or removing codings on the
    // builder leaves this concept's list untouched.
    builder.coding = coding.map { it.toBuilder() }.toMutableList()
    builder.text = text?.toBuilder()
    return builder
  }

  public companion object {
  }
}

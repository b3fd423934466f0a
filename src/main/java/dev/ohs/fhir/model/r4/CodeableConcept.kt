/*
 * Holds a concept as an optional id, extensions, a list of codings and an optional text, and
 * CodeableConceptSerializer serializes it. toBuilder and Builder.build mirror each other field by
 * field. Each nested Extension, Coding and String becomes its builder and is built back, so a
 * concept can be edited through the builder and rebuilt.
 */
package dev.ohs.fhir.model.r4

import kotlin.collections.List

import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Concept - reference to a terminology or just  text
 */
@Serializable(with = CodeableConceptSerializer::class)
public data class CodeableConcept(
  public override val id: kotlin.String? = null,
  public override val extension: List<Extension> = listOf(),
  public val coding: List<Coding> = listOf(),
  public val text: String? = null
) : Element() {
  public fun toBuilder(): Builder = Builder().also {
    it.id = id
    it.extension = extension.map { el -> el.toBuilder() }.toMutableList()
    it.coding = coding.map { el -> el.toBuilder() }.toMutableList()
    it.text = text?.toBuilder()
  }

  public open class Builder {
    public var id: kotlin.String? = null

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var coding: MutableList<Coding.Builder> = mutableListOf()

    /**
     * Holds the model's String element builder, not a kotlin.String; when it is unset, build
     * leaves text null.
     */
    public var text: dev.ohs.fhir.model.r4.String.Builder? = null

    public fun build(): CodeableConcept = CodeableConcept(
        id = id,
        extension = extension.map { it.build() },
        coding = coding.map { it.build() },
        text = text?.build()
    )
  }

  public companion object {
  }
}

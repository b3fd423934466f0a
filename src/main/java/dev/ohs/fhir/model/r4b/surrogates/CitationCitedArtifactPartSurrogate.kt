/*
 * Converts a citation part between its model type and a flat serializable form, in which the
 * primitive value is split into a plain string and a separate element. toModel and fromModel
 * handle the list fields in opposite directions: toModel turns null lists into empty ones, and
 * fromModel turns empty lists into null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Citation.CitedArtifact.Part
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class CitationCitedArtifactPartSurrogate(
  public var id: String? = null,
  public var `extension`: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  @Serializable(with = CodeableConceptSerializer::class) public var type: CodeableConcept? = null,
  public var value: String? = null,
  public var _value: Element? = null,
  @Serializable(with = ReferenceSerializer::class) public var baseCitation: Reference? = null,
) {
  /**
   * Rebuilds the primitive value by passing both the text and its companion element to String.of.
   */
  public fun toModel(): Part = Part(
    id = id,
    `extension` = `extension` ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    type = type,
    `value` = dev.ohs.fhir.model.r4b.String.of(value, _value),
    baseCitation = baseCitation,
  )

  public companion object {
    // Both value fields are read from the same primitive, so a null value leaves both the text and
    // the element null.
    public fun fromModel(model: Part): CitationCitedArtifactPartSurrogate =
      CitationCitedArtifactPartSurrogate(
        id = model.id,
        `extension` = model.`extension`.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        value = model.`value`?.value,
        _value = model.`value`?.toElement(),
        baseCitation = model.baseCitation,
      )
  }
}

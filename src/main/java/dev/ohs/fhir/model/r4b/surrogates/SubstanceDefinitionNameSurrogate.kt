/*
 * Gives SubstanceDefinition.Name a flat, serializable shape, turning each model entry into a
 * surrogate and back. Each primitive is split into a plain JSON value plus an underscore-prefixed
 * Element that carries that primitive's id and extensions. Writing goes through fromModel and then
 * the serializer; reading goes through the serializer and then toModel. Nested synonym and
 * translation entries reuse the Name serializer, so the conversion recurses through them.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Boolean as R4BBoolean
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.String as R4BString
import dev.ohs.fhir.model.r4b.SubstanceDefinition.Name
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4b.serializers.SubstanceDefinitionNameOfficialSerializer
import dev.ohs.fhir.model.r4b.serializers.SubstanceDefinitionNameSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so any key can be missing from the input. The pairs
 * name/_name and preferred/_preferred must stay in step, because toModel rebuilds each primitive
 * from both halves.
 */
@Serializable
internal data class SubstanceDefinitionNameSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var status: CodeableConcept? = null,
  var preferred: Boolean? = null,
  var _preferred: Element? = null,
  var language: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var domain: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var jurisdiction: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var synonym: List<@Serializable(with = SubstanceDefinitionNameSerializer::class) Name>? = null,
  var translation: List<@Serializable(with = SubstanceDefinitionNameSerializer::class) Name>? = null,
  var official: List<@Serializable(with = SubstanceDefinitionNameOfficialSerializer::class) Name.Official>? = null,
  var source: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  companion object {
    // Empty lists in the model are written as absent (null) fields.
    fun fromModel(model: Name): SubstanceDefinitionNameSurrogate =
      with(model) {
        // name is copied without a null check, while preferred is optional, so a missing preferred
        // leaves both preferred and _preferred null.
        SubstanceDefinitionNameSurrogate(
          id = id,
          extension = extension.takeIf { it.isNotEmpty() },
          modifierExtension = modifierExtension.takeIf { it.isNotEmpty() },
          name = name.value,
          _name = name.toElement(),
          type = type,
          status = status,
          preferred = preferred?.value,
          _preferred = preferred?.toElement(),
          language = language.takeIf { it.isNotEmpty() },
          domain = domain.takeIf { it.isNotEmpty() },
          jurisdiction = jurisdiction.takeIf { it.isNotEmpty() },
          synonym = synonym.takeIf { it.isNotEmpty() },
          translation = translation.takeIf { it.isNotEmpty() },
          official = official.takeIf { it.isNotEmpty() },
          source = source.takeIf { it.isNotEmpty() },
        )
      }
  }

  /**
   * Rebuilds the model by turning each null list back into an empty list; for example, a missing
   * synonym key gives synonym = emptyList().
   */
  fun toModel(): Name {
    return Name(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      name = R4BString.of(name, _name)!!,
      type = type,
      status = status,
      preferred = R4BBoolean.of(preferred, _preferred),
      language = language.orEmpty(),
      domain = domain.orEmpty(),
      jurisdiction = jurisdiction.orEmpty(),
      synonym = synonym.orEmpty(),
      translation = translation.orEmpty(),
      official = official.orEmpty(),
      source = source.orEmpty(),
    )
  }
}

/*
 * Maps a SubstanceNucleicAcid model to and from a flat serializable shape and back. Each wrapped
 * primitive (implicitRules, language, numberOfSubunits, areaOfHybridisation) is split into a plain
 * value field and an underscore-prefixed Element field, then rejoined through that type's of
 * factory. Lists flip between empty in the model and null in the surrogate. fromModel and toModel
 * mirror each other field by field.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.SubstanceNucleicAcid
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceNucleicAcidSubunitSerializer
import kotlinx.serialization.Serializable

/**
 * Nested FHIR types carry explicit serializers on each property and list element, so the generated
 * serializer uses those instead of defaults. The exceptions are Resource in contained and the
 * Element sidecars.
 */
@Serializable
data class SubstanceNucleicAcidSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class)
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class)
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var sequenceType: CodeableConcept? = null,
  var numberOfSubunits: Int? = null,
  var _numberOfSubunits: Element? = null,
  var areaOfHybridisation: String? = null,
  var _areaOfHybridisation: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var oligoNucleotideType: CodeableConcept? = null,
  var subunit:
    List<@Serializable(with = SubstanceNucleicAcidSubunitSerializer::class) SubstanceNucleicAcid.Subunit>? =
    null
) {

  companion object {
    /**
     * Keeps model.id, meta, text and both CodeableConcepts as they are. For a wrapped primitive,
     * the safe calls give null for both halves when the model field is null. For example, a null
     * numberOfSubunits leaves numberOfSubunits and _numberOfSubunits both null. An empty list
     * becomes null through takeIf.
     */
    fun fromModel(
      model: SubstanceNucleicAcid
    ): SubstanceNucleicAcidSurrogate {
      return SubstanceNucleicAcidSurrogate(
        id           = model.id,
        meta         = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language     = model.language?.value,
        _language    = model.language?.toElement(),
        text         = model.text,
        contained    = model.contained.takeIf { it.isNotEmpty() },
        extension    = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        sequenceType = model.sequenceType,
        numberOfSubunits = model.numberOfSubunits?.value,
        _numberOfSubunits = model.numberOfSubunits?.toElement(),
        areaOfHybridisation = model.areaOfHybridisation?.value,
        _areaOfHybridisation = model.areaOfHybridisation?.toElement(),
        oligoNucleotideType = model.oligoNucleotideType,
        subunit      = model.subunit.takeIf { it.isNotEmpty() }
      )
    }
  }

  fun toModel(): SubstanceNucleicAcid {
    // A null list becomes emptyList(), the reverse of fromModel's takeIf. The Integer and String
    // factories are fully qualified because the bare names would resolve to Kotlin's own Int-like
    // and String types rather than the r4 model wrappers.
    return SubstanceNucleicAcid(
      id           = id,
      meta         = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language     = Code.of(language, _language),
      text         = text,
      contained    = contained ?: emptyList(),
      extension    = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      sequenceType = sequenceType,
      numberOfSubunits = dev.ohs.fhir.model.r4.Integer.of(numberOfSubunits, _numberOfSubunits),
      areaOfHybridisation = dev.ohs.fhir.model.r4.String.of(areaOfHybridisation, _areaOfHybridisation),
      oligoNucleotideType = oligoNucleotideType,
      subunit      = subunit ?: emptyList()
    )
  }
}

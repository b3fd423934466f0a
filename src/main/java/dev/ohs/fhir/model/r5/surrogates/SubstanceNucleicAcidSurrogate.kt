/*
 * Converts a nucleic acid substance resource between its model class and a serializable record
 * laid out like FHIR JSON. toModel rebuilds the Uri, Code, Integer and String primitives from a
 * raw value plus its underscore Element, and fromModel splits them apart again with value and
 * toElement. Lists that are empty in the model are null in the record and come back as empty
 * lists, so both directions agree on absent data. Meta, narrative, coded fields and subunits pass
 * through as objects, each bound to the serializer named on its field.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Integer
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.SubstanceNucleicAcid
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceNucleicAcidSubunitSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a decoded input that omits a property leaves it null.
 * numberOfSubunits is a plain Int, and each subunit element goes through
 * SubstanceNucleicAcidSubunitSerializer.
 */
@Serializable
internal data class SubstanceNucleicAcidSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var sequenceType: CodeableConcept? = null,
  var numberOfSubunits: Int? = null,
  var _numberOfSubunits: Element? = null,
  var areaOfHybridisation: String? = null,
  var _areaOfHybridisation: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var oligoNucleotideType: CodeableConcept? = null,
  var subunit: List<@Serializable(with = SubstanceNucleicAcidSubunitSerializer::class) SubstanceNucleicAcid.Subunit>? = null,
) {
  /**
   * Arguments are passed by name, so their order is free. Each primitive is rebuilt only from its
   * own value and Element pair, for example numberOfSubunits with _numberOfSubunits through
   * Integer.of.
   */
  fun toModel(): SubstanceNucleicAcid =
    SubstanceNucleicAcid(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      sequenceType = sequenceType,
      numberOfSubunits = Integer.of(numberOfSubunits, _numberOfSubunits),
      areaOfHybridisation = dev.ohs.fhir.model.r5.String.of(areaOfHybridisation, _areaOfHybridisation),
      oligoNucleotideType = oligoNucleotideType,
      subunit = subunit.orEmpty(),
    )

  companion object {
    // Reverses toModel. Contained, both extension lists and subunit become null when empty, and
    // each primitive yields two fields, so an absent primitive leaves both null.
    fun fromModel(model: SubstanceNucleicAcid): SubstanceNucleicAcidSurrogate =
      SubstanceNucleicAcidSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.ifEmpty { null },
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        sequenceType = model.sequenceType,
        numberOfSubunits = model.numberOfSubunits?.value,
        _numberOfSubunits = model.numberOfSubunits?.toElement(),
        areaOfHybridisation = model.areaOfHybridisation?.value,
        _areaOfHybridisation = model.areaOfHybridisation?.toElement(),
        oligoNucleotideType = model.oligoNucleotideType,
        subunit = model.subunit.ifEmpty { null },
      )
  }
}

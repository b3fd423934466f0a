/*
 * Converts an ObservationDefinition model to and from a flat serializable shape. In that shape
 * each primitive field is split into a raw value and an underscore-prefixed Element. fromModel
 * reads the model, splits each primitive and turns empty lists into null. toModel rebuilds the
 * typed wrappers through their of factories and turns null lists back into empty ones. Nested
 * types are encoded by the serializers named in the annotations, and the two methods share no
 * state beyond the fields.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.ObservationDefinition
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.ObservationDefinitionQualifiedIntervalSerializer
import dev.ohs.fhir.model.r4b.serializers.ObservationDefinitionQuantitativeDetailsSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * code is the only property without a default, so kotlinx.serialization rejects input that lacks
 * it, while every other field may be absent.
 */
@Serializable
internal data class ObservationDefinitionSurrogate(
  var id: String? = null,
  @Serializable(MetaSerializer::class)
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(NarrativeSerializer::class)
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var category: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(CodeableConceptSerializer::class)
  var code: CodeableConcept,
  var identifier: List<@Serializable(IdentifierSerializer::class) Identifier>? = null,
  var permittedDataType: List<String?>? = null,
  var _permittedDataType: List<Element?>? = null,
  var multipleResultsAllowed: Boolean? = null,
  var _multipleResultsAllowed: Element? = null,
  @Serializable(CodeableConceptSerializer::class)
  var method: CodeableConcept? = null,
  var preferredReportName: String? = null,
  var _preferredReportName: Element? = null,
  @Serializable(ObservationDefinitionQuantitativeDetailsSerializer::class)
  var quantitativeDetails: ObservationDefinition.QuantitativeDetails? = null,
  var qualifiedInterval:
    List<@Serializable(ObservationDefinitionQualifiedIntervalSerializer::class) ObservationDefinition.QualifiedInterval>? =
    null,
  @Serializable(ReferenceSerializer::class)
  var validCodedValueSet: Reference? = null,
  @Serializable(ReferenceSerializer::class)
  var normalCodedValueSet: Reference? = null,
  @Serializable(ReferenceSerializer::class)
  var abnormalCodedValueSet: Reference? = null,
  @Serializable(ReferenceSerializer::class)
  var criticalCodedValueSet: Reference? = null,
) {
  // Arguments are passed by position, so their order must follow the ObservationDefinition
  // constructor exactly.
  fun toModel(): ObservationDefinition {
    // Null lists become empty lists here. For permittedDataType, a missing half is replaced by a
    // list of nulls the size of the other half so that zip pairs every entry. For example, codes
    // [Quantity, null] with no element list yield two pairs, each with a null element. When both
    // halves exist, zip keeps only as many entries as the shorter list.
    return ObservationDefinition(
      id,
      meta,
      Uri.of(implicitRules, _implicitRules),
      Code.of(language, _language),
      text,
      contained ?: listOf(),
      extension ?: listOf(),
      modifierExtension ?: listOf(),
      category ?: listOf(),
      code,
      identifier ?: listOf(),
      if (permittedDataType != null || _permittedDataType != null) {
        (permittedDataType ?: List(_permittedDataType!!.size) { null })
          .zip(_permittedDataType ?: List(permittedDataType!!.size) { null })
          .map {
            // An entry may lack a code, such as one present only in _permittedDataType; it then
            // keeps a null value with its element.
            Enumeration.of(
              it.first?.let { ObservationDefinition.ObservationDataType.fromCode(it) },
              it.second,
            )
          }
      } else emptyList(),
      dev.ohs.fhir.model.r4b.Boolean.of(multipleResultsAllowed, _multipleResultsAllowed),
      method,
      dev.ohs.fhir.model.r4b.String.of(preferredReportName, _preferredReportName),
      quantitativeDetails,
      qualifiedInterval ?: listOf(),
      validCodedValueSet,
      normalCodedValueSet,
      abnormalCodedValueSet,
      criticalCodedValueSet,
    )
  }

  companion object {
    /**
     * Reverses toModel, reading every model property into a local and then passing them
     * positionally to the surrogate constructor.
     */
    fun fromModel(model: ObservationDefinition): ObservationDefinitionSurrogate {
      val id = model.id
      val meta = model.meta
      // value and element both come from the same nullable wrapper, so a missing implicitRules
      // leaves both fields null.
      val implicitRules = model.implicitRules?.value
      val _implicitRules = model.implicitRules?.toElement()
      val language = model.language?.value
      val _language = model.language?.toElement()
      val text = model.text
      // An empty list is stored as null, so an empty list and an absent one give the same
      // surrogate; toModel restores an empty list.
      val contained = model.contained.takeIf { it.isNotEmpty() }
      val extension = model.extension.takeIf { it.isNotEmpty() }
      val modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() }
      val category = model.category.takeIf { it.isNotEmpty() }
      val code = model.code
      val identifier = model.identifier.takeIf { it.isNotEmpty() }
      // Each entry keeps its position, with null where it has no code, and the whole list is
      // dropped only when no entry has a code.
      val permittedDataType = model.permittedDataType.map { it.value?.code }.takeIf { it.any { it != null } }
      // The element list is kept if any entry yields an element, and gaps are then filled with
      // Element() so its indexes line up with the codes. For example, [code only, element only]
      // gives codes [c, null] and elements [Element(), e].
      val _permittedDataType = model.permittedDataType.map { it.toElement() }.takeIf { it.any { it != null } }?.map { it ?: Element() }
      val multipleResultsAllowed = model.multipleResultsAllowed?.value
      val _multipleResultsAllowed = model.multipleResultsAllowed?.toElement()
      val method = model.method
      val preferredReportName = model.preferredReportName?.value
      val _preferredReportName = model.preferredReportName?.toElement()
      val quantitativeDetails = model.quantitativeDetails
      // qualifiedInterval follows the same empty-to-null rule as the other lists.
      val qualifiedInterval = model.qualifiedInterval.takeIf { it.isNotEmpty() }
      val validCodedValueSet = model.validCodedValueSet
      val normalCodedValueSet = model.normalCodedValueSet
      val abnormalCodedValueSet = model.abnormalCodedValueSet
      val criticalCodedValueSet = model.criticalCodedValueSet
      // Positional arguments must keep the surrogate's declared property order, where each value
      // precedes its underscore Element.
      return ObservationDefinitionSurrogate(
        id,
        meta,
        implicitRules,
        _implicitRules,
        language,
        _language,
        text,
        contained,
        extension,
        modifierExtension,
        category,
        code,
        identifier,
        permittedDataType,
        _permittedDataType,
        multipleResultsAllowed,
        _multipleResultsAllowed,
        method,
        preferredReportName,
        _preferredReportName,
        quantitativeDetails,
        qualifiedInterval,
        validCodedValueSet,
        normalCodedValueSet,
        abnormalCodedValueSet,
        criticalCodedValueSet,
      )
    }
  }
}

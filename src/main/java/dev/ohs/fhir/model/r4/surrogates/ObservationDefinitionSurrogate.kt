/*
 * Converts an ObservationDefinition model to and from a flat serializable form in which each
 * primitive field is split in two: a raw value, and an underscore-prefixed Element that carries
 * that value's id and extensions. fromModel splits each primitive with value and toElement().
 * toModel joins each pair again through the matching of(value, element) factory. Empty model lists
 * are written as null so the field can be left out, and null lists are read back as empty lists.
 * Nested structures, such as meta, text and the references, pass through unchanged and rely on
 * their own serializers.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.ObservationDefinition
import dev.ohs.fhir.model.r4.ObservationDefinition.ObservationDataType
import dev.ohs.fhir.model.r4.ObservationDefinition.QualifiedInterval
import dev.ohs.fhir.model.r4.ObservationDefinition.QuantitativeDetails
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ObservationDefinitionQualifiedIntervalSerializer
import dev.ohs.fhir.model.r4.serializers.ObservationDefinitionQuantitativeDetailsSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * The code field is the only property with no default, so input that lacks it cannot be decoded
 * into this class. Every other property is nullable and defaults to null. The lists use
 * per-element serializer annotations, so each item is encoded with its own serializer rather than
 * the default one.
 */
@Serializable
internal data class ObservationDefinitionSurrogate(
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
  var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var code: CodeableConcept,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var permittedDataType: List<String?>? = null,
  var _permittedDataType: List<Element?>? = null,
  var multipleResultsAllowed: Boolean? = null,
  var _multipleResultsAllowed: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var method: CodeableConcept? = null,
  var preferredReportName: String? = null,
  var _preferredReportName: Element? = null,
  @Serializable(with = ObservationDefinitionQuantitativeDetailsSerializer::class)
  var quantitativeDetails: QuantitativeDetails? = null,
  var qualifiedInterval:
    List<@Serializable(with = ObservationDefinitionQualifiedIntervalSerializer::class) QualifiedInterval>? =
    null,
  @Serializable(with = ReferenceSerializer::class)
  var validCodedValueSet: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var normalCodedValueSet: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var abnormalCodedValueSet: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var criticalCodedValueSet: Reference? = null,
) {
  // Each primitive pair is rebuilt through a factory that receives both the raw value and its
  // Element. For permittedDataType, each code string is mapped through
  // ObservationDataType.fromCode before it is wrapped. For example, codes ["a", null] with no
  // element array are paired with padding [null, null], which gives two Enumerations; the second
  // has neither a value nor an element.
  fun toModel(): ObservationDefinition {
    // permittedDataType is two parallel arrays matched by position. If only one is present, the
    // other is padded with nulls to the same length. If both are present, zip stops at the shorter
    // one. A position without a code keeps a null value with its element.
    return ObservationDefinition(
      id = this.id,
      meta = this.meta,
      implicitRules = Uri.of(this.implicitRules, this._implicitRules),
      language = Code.of(this.language, this._language),
      text = this.text,
      contained = this.contained.orEmpty(),
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      category = this.category.orEmpty(),
      code = this.code,
      identifier = this.identifier.orEmpty(),
      permittedDataType =
        if (this.permittedDataType != null || this._permittedDataType != null) {
          (this.permittedDataType ?: List(this._permittedDataType!!.size) { null }).zip(
            this._permittedDataType ?: List(this.permittedDataType!!.size) { null },
          ) { code, ext ->
            Enumeration.of(code?.let { ObservationDataType.fromCode(it) }, ext)
          }
        } else {
          // Neither array is present, which is the form fromModel writes when the model list is
          // empty, so the round trip returns an empty list.
          emptyList()
        },
      multipleResultsAllowed =
        dev.ohs.fhir.model.r4.Boolean.of(this.multipleResultsAllowed, this._multipleResultsAllowed),
      method = this.method,
      preferredReportName =
        dev.ohs.fhir.model.r4.String.of(this.preferredReportName, this._preferredReportName),
      quantitativeDetails = this.quantitativeDetails,
      qualifiedInterval = this.qualifiedInterval.orEmpty(),
      validCodedValueSet = this.validCodedValueSet,
      normalCodedValueSet = this.normalCodedValueSet,
      abnormalCodedValueSet = this.abnormalCodedValueSet,
      criticalCodedValueSet = this.criticalCodedValueSet,
    )
  }

  // Holds the conversion in the model-to-surrogate direction, so it can be called without an
  // existing surrogate.
  companion object {
    fun fromModel(model: ObservationDefinition): ObservationDefinitionSurrogate {
      // Lists are replaced with null when empty, so they are left out of the output. The two
      // permittedDataType arrays are each dropped independently when every entry is null; because
      // all() is true on an empty list, an empty model list drops both. When any element is
      // present, the missing ones become Element() so positions still line up with the code array.
      // For example, entries where only the first has extensions give _permittedDataType [e1,
      // Element()] beside codes ["a", "b"].
      return ObservationDefinitionSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.takeUnless { it.isEmpty() },
        extension = model.extension.takeUnless { it.isEmpty() },
        modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
        category = model.category.takeUnless { it.isEmpty() },
        code = model.code,
        identifier = model.identifier.takeUnless { it.isEmpty() },
        permittedDataType =
          model.permittedDataType.map { it.value?.code }.takeUnless { p -> p.all { it == null } },
        _permittedDataType =
          model.permittedDataType
            .map { it.toElement() }
            .takeUnless { p -> p.all { it == null } }
            ?.map { it ?: Element() },
        multipleResultsAllowed = model.multipleResultsAllowed?.value,
        _multipleResultsAllowed = model.multipleResultsAllowed?.toElement(),
        method = model.method,
        preferredReportName = model.preferredReportName?.value,
        _preferredReportName = model.preferredReportName?.toElement(),
        quantitativeDetails = model.quantitativeDetails,
        qualifiedInterval = model.qualifiedInterval.takeUnless { it.isEmpty() },
        validCodedValueSet = model.validCodedValueSet,
        normalCodedValueSet = model.normalCodedValueSet,
        abnormalCodedValueSet = model.abnormalCodedValueSet,
        criticalCodedValueSet = model.criticalCodedValueSet,
      )
    }
  }
}

/*
 * Converts a Medication model to and from a flat shape that kotlinx.serialization can encode
 * directly. Each primitive field is split into a plain value and an underscore-prefixed Element
 * taken from the primitive's toElement(). Nested types are handed to their own serializers through
 * the annotations. fromModel flattens a model, and toModel rebuilds one from the same fields, so
 * the two are meant to be used as a pair. An empty list on the model side and a null list on the
 * surrogate side stand for the same thing.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Medication
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Ratio
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationBatchSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationIngredientSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.RatioSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a field missing from the input decodes as
 * null instead of failing. Unlike the other lists, contained has no explicit element serializer.
 */
@Serializable
data class MedicationSurrogate (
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
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var code: CodeableConcept? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var manufacturer: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var form: CodeableConcept? = null,
  @Serializable(with = RatioSerializer::class)
  var amount: Ratio? = null,
  var ingredient: List<@Serializable(with = MedicationIngredientSerializer::class) Medication.Ingredient>? = null,
  @Serializable(with = MedicationBatchSerializer::class)
  var batch: Medication.Batch? = null,
){
  companion object {
    /**
     * Empty model lists become null here, so the surrogate never holds an empty list. Status is
     * stored as the enum's code string, and its Element is kept separately in _status.
     */
    fun fromModel(model: Medication) = MedicationSurrogate(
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
      identifier = model.identifier.ifEmpty { null },
      code = model.code,
      status = model.status?.value?.code,
      _status = model.status?.toElement(),
      manufacturer = model.manufacturer,
      form = model.form,
      amount = model.amount,
      ingredient = model.ingredient.ifEmpty { null },
      batch = model.batch,
    )
  }

  /**
   * Null lists become empty lists again. Each primitive is rebuilt from its value paired with the
   * matching underscore Element, for example implicitRules with _implicitRules.
   */
  fun toModel() = Medication(
    id = id,
    meta = meta,
    implicitRules = Uri.of(value = implicitRules, element = _implicitRules),
    language = Code.of(value = language, element = _language),
    text = text,
    contained = contained ?: emptyList(),
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    identifier = identifier ?: emptyList(),
    code = code,
    status = status?.let {
      // The Enumeration is built only when the status string is present. A _status Element with no
      // status value is therefore not carried into the model.
      Enumeration.of(value = Medication.MedicationStatusCodes.fromCode(it), element = _status)
    },
    manufacturer = manufacturer,
    form = form,
    amount = amount,
    ingredient = ingredient ?: emptyList(),
    batch = batch,
  )
}

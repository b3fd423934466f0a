/*
 * Holds a Medication in the flat shape used for serialization and converts it in both directions.
 * Each primitive field is split into a plain value and an underscore-prefixed Element that carries
 * that value's metadata. fromModel splits these pairs apart, and toModel joins them back through
 * the of factories. Lists are stored as null when empty and come back as empty lists, so the model
 * never holds a null list. Nested types are encoded by the serializers named on each property.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Medication
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Ratio
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationBatchSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationIngredientSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.RatioSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a decoder can build the object from input that lacks any
 * field.
 */
@Serializable
data class MedicationSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(IdentifierSerializer::class) Identifier>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var manufacturer: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class) var form: CodeableConcept? = null,
  @Serializable(with = RatioSerializer::class) var amount: Ratio? = null,
  var ingredient:
    List<@Serializable(MedicationIngredientSerializer::class) Medication.Ingredient>? =
    null,
  @Serializable(with = MedicationBatchSerializer::class) var batch: Medication.Batch? = null,
) {

  /**
   * Rebuilds the model by pairing each value with its Element twin. Status is converted only when
   * its string is present, so a _status without a status is not passed on. Its code is looked up
   * with fromCode.
   */
  fun toModel(): Medication {
    // Fields that are already model types, such as meta, code and batch, are passed through as
    // they are, with no conversion.
    return Medication(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = identifier ?: emptyList(),
      code = code,
      status = status?.let { Enumeration.of(Medication.MedicationStatusCodes.fromCode(it), _status) },
      manufacturer = manufacturer,
      form = form,
      amount = amount,
      ingredient = ingredient ?: emptyList(),
      batch = batch,
    )
  }

  companion object {
    /**
     * Reverses toModel. It reads value and toElement() from each primitive wrapper, takes the code
     * string from the status enum, and maps empty lists to null, so a round trip gives back empty
     * lists.
     */
    fun fromModel(model: Medication): MedicationSurrogate {
      return MedicationSurrogate(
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
  }
}

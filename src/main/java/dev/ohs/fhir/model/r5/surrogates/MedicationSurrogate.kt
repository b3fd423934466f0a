/*
 * Converts between the Medication model and a flat serializable surrogate, and back. Each
 * primitive-valued field (implicitRules, language, status) is split into a raw string and an
 * underscore-named Element. The Element holds that value's own id and extensions, following the
 * FHIR JSON convention. toModel joins each pair back into a typed value, and fromModel splits them
 * apart again. Nested complex values pass through unchanged and are encoded by their own
 * serializers.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Medication
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationBatchSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationIngredientSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/** Flat serializable form of [Medication], with primitive values and their elements held apart. */
@Serializable
internal data class MedicationSurrogate(
  val id: String? = null,
  @Serializable(with = MetaSerializer::class) val meta: Meta? = null,
  val implicitRules: String? = null,
  val _implicitRules: Element? = null,
  val language: String? = null,
  val _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) val text: Narrative? = null,
  val contained: List<Resource>? = null,
  val extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  val modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  val identifier: List<@Serializable(IdentifierSerializer::class) Identifier>? = null,
  @Serializable(with = CodeableConceptSerializer::class) val code: CodeableConcept? = null,
  val status: String? = null,
  val _status: Element? = null,
  @Serializable(with = ReferenceSerializer::class) val marketingAuthorizationHolder: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class) val doseForm: CodeableConcept? = null,
  @Serializable(with = QuantitySerializer::class) val totalVolume: Quantity? = null,
  val ingredient: List<@Serializable(MedicationIngredientSerializer::class) Medication.Ingredient>? = null,
  @Serializable(with = MedicationBatchSerializer::class) val batch: Medication.Batch? = null,
  @Serializable(with = ReferenceSerializer::class) val definition: Reference? = null
) {
  /**
   * Rebuilds the model by pairing each raw string with its underscore Element, through Uri.of,
   * Code.of and Enumeration.of. Null lists become empty lists, so a field absent from the input
   * reads back as an empty list. Status is built only when the status string is non-null. If only
   * _status is present, the model's status is null and that Element is dropped.
   */
  fun toModel(): Medication {
    return Medication(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: listOf(),
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      identifier = identifier ?: listOf(),
      code = code,
      status =
      status?.let { Enumeration.of(Medication.MedicationStatusCodes.fromCode(it), _status) },
      marketingAuthorizationHolder = marketingAuthorizationHolder,
      doseForm = doseForm,
      totalVolume = totalVolume,
      ingredient = ingredient ?: listOf(),
      batch = batch,
      definition = definition
    )
  }

  /**
   * Holds the model-to-surrogate direction, so a surrogate can be created without an existing
   * instance.
   */
  companion object {
    /**
     * Splits each typed primitive into value and toElement(), reversing toModel. For status, the
     * enum's code string is kept rather than the enum itself. takeIf turns an empty list into
     * null. For example, a model with no identifiers gets identifier = null here, and toModel
     * turns that null back into listOf(). So empty and absent lists survive the round trip the
     * same way.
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
        contained = model.contained.takeIf { it.isNotEmpty() },
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        identifier = model.identifier.takeIf { it.isNotEmpty() },
        code = model.code,
        status = model.status?.value?.code,
        _status = model.status?.toElement(),
        marketingAuthorizationHolder = model.marketingAuthorizationHolder,
        doseForm = model.doseForm,
        totalVolume = model.totalVolume,
        ingredient = model.ingredient.takeIf { it.isNotEmpty() },
        batch = model.batch,
        definition = model.definition
      )
    }
  }
}

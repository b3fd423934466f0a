/*
 * Converts the NutritionProduct resource between its JSON shape and the model class.
 * kotlinx.serialization decodes JSON into this surrogate, delegating nested fields to the per-type
 * serializers named on them, and toModel then builds the NutritionProduct. For encoding, fromModel
 * builds the surrogate, which is then serialized. Primitive fields travel as a raw value plus an
 * underscore Element, and Uri.of, Code.of and Enumeration.of join them back together. Lists are
 * nullable here but non-null in the model, so toModel maps absent to empty and fromModel maps
 * empty to absent.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.NutritionProduct
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionProductCharacteristicSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionProductIngredientSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionProductInstanceSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionProductNutrientSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any property, status included, may be missing from the JSON
 * without a decoding error. The status requirement is enforced later, in toModel.
 */
@Serializable
internal data class NutritionProductSurrogate(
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
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept? = null,
  var status: String? = null,
  var _status: Element? = null,
  var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var manufacturer: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var nutrient: List<@Serializable(with = NutritionProductNutrientSerializer::class) NutritionProduct.Nutrient>? = null,
  var ingredient: List<@Serializable(with = NutritionProductIngredientSerializer::class) NutritionProduct.Ingredient>? = null,
  var knownAllergen: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  var characteristic: List<@Serializable(with = NutritionProductCharacteristicSerializer::class) NutritionProduct.Characteristic>? = null,
  var instance: List<@Serializable(with = NutritionProductInstanceSerializer::class) NutritionProduct.Instance>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
) {
  // status is the one field that must be present. status!! throws a NullPointerException before
  // NutritionProductStatus.fromCode runs when the JSON had no status, even if _status was given.
  // The code and its _status element are then combined by Enumeration.of. Every nullable list goes
  // through orEmpty, so a missing nutrient array and an empty one both give an empty model list.
  fun toModel(): NutritionProduct =
    NutritionProduct(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = code,
      status = Enumeration.of(NutritionProduct.NutritionProductStatus.fromCode(status!!), _status),
      category = category.orEmpty(),
      manufacturer = manufacturer.orEmpty(),
      nutrient = nutrient.orEmpty(),
      ingredient = ingredient.orEmpty(),
      knownAllergen = knownAllergen.orEmpty(),
      characteristic = characteristic.orEmpty(),
      instance = instance.orEmpty(),
      note = note.orEmpty(),
    )

  companion object {
    // This is the inverse of toModel. Primitives are split with value and toElement, and ifEmpty {
    // null } stores each empty list as null, so toModel on the result yields empty lists again.
    // status reads value?.code, so an Enumeration holding no value gives a null status, which
    // toModel on that surrogate would reject at status!!.
    fun fromModel(model: NutritionProduct): NutritionProductSurrogate =
      NutritionProductSurrogate(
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
        code = model.code,
        status = model.status.value?.code,
        _status = model.status.toElement(),
        category = model.category.ifEmpty { null },
        manufacturer = model.manufacturer.ifEmpty { null },
        nutrient = model.nutrient.ifEmpty { null },
        ingredient = model.ingredient.ifEmpty { null },
        knownAllergen = model.knownAllergen.ifEmpty { null },
        characteristic = model.characteristic.ifEmpty { null },
        instance = model.instance.ifEmpty { null },
        note = model.note.ifEmpty { null },
      )
  }
}

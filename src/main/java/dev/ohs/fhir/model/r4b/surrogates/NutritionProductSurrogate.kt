/*
 * Bridges NutritionProduct and a flat, kotlinx.serialization-friendly form that follows the FHIR
 * JSON layout. Each primitive model field is split into a plain value field and an
 * underscore-prefixed Element field that carries its id and extensions. toModel rebuilds the model
 * from a decoded surrogate, and the companion's fromModel flattens a model before encoding. Lists
 * are null here but never null in the model. Nested types are encoded through the serializers
 * named in each field's annotation.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.CodeableReference
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.NutritionProduct
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.NutritionProductIngredientSerializer
import dev.ohs.fhir.model.r4b.serializers.NutritionProductInstanceSerializer
import dev.ohs.fhir.model.r4b.serializers.NutritionProductNutrientSerializer
import dev.ohs.fhir.model.r4b.serializers.NutritionProductProductCharacteristicSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a JSON object with any key left out still
 * decodes. For instance, a document with only "status" yields a surrogate whose other fields are
 * all null. The paired fields, such as status and _status, hold the two halves of one model
 * primitive and must be read and written together.
 */
@Serializable
public data class NutritionProductSurrogate(
  public var id: String? = null,
  public var meta: @Serializable(with = MetaSerializer::class) Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: Element? = null,
  public var language: String? = null,
  public var _language: Element? = null,
  public var text: @Serializable(with = NarrativeSerializer::class) Narrative? = null,
  public var contained: List<Resource>? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var status: String? = null,
  public var _status: Element? = null,
  public var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  public var code: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
  public var manufacturer: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  public var nutrient:
    List<@Serializable(with = NutritionProductNutrientSerializer::class) NutritionProduct.Nutrient>? = null,
  public var ingredient:
    List<@Serializable(with = NutritionProductIngredientSerializer::class) NutritionProduct.Ingredient>? = null,
  public var knownAllergen: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  public var productCharacteristic:
    List<
      @Serializable(with = NutritionProductProductCharacteristicSerializer::class)
      NutritionProduct.ProductCharacteristic
    >? = null,
  public var instance:
    @Serializable(with = NutritionProductInstanceSerializer::class) NutritionProduct.Instance? = null,
  public var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
) {
  // Converts back to the model after decoding. Uri.of, Code.of and Enumeration.of each merge a
  // value string with its Element companion. Every null list becomes an empty list, so a JSON
  // object without "note" gives a model whose note is empty, not null. The status code is
  // required: if status is null, the status!! assertion throws a NullPointerException before any
  // model is built. The code string then goes through NutritionProductStatus.fromCode. All other
  // nested objects are handed over as they are.
  public fun toModel(): NutritionProduct =
    NutritionProduct(
      id = this@NutritionProductSurrogate.id,
      meta = this@NutritionProductSurrogate.meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = this@NutritionProductSurrogate.text,
      contained = this@NutritionProductSurrogate.contained ?: emptyList(),
      extension = this@NutritionProductSurrogate.extension ?: emptyList(),
      modifierExtension = this@NutritionProductSurrogate.modifierExtension ?: emptyList(),
      status = Enumeration.of(NutritionProduct.NutritionProductStatus.fromCode(status!!), _status),
      category = this@NutritionProductSurrogate.category ?: emptyList(),
      code = this@NutritionProductSurrogate.code,
      manufacturer = this@NutritionProductSurrogate.manufacturer ?: emptyList(),
      nutrient = this@NutritionProductSurrogate.nutrient ?: emptyList(),
      ingredient = this@NutritionProductSurrogate.ingredient ?: emptyList(),
      knownAllergen = this@NutritionProductSurrogate.knownAllergen ?: emptyList(),
      productCharacteristic = this@NutritionProductSurrogate.productCharacteristic ?: emptyList(),
      instance = this@NutritionProductSurrogate.instance,
      note = this@NutritionProductSurrogate.note ?: emptyList(),
    )

  // Holds the model-to-surrogate direction, so it can be called without an existing surrogate
  // instance.
  public companion object {
    // Splits each primitive into its value and its toElement() form, and turns each empty list
    // into null. A null list is exactly what toModel maps back to an empty list, so a round trip
    // keeps those lists empty. The model's status is read without a null check, but its inner
    // value may be null, and then the status code here is null. A surrogate made that way would
    // fail in toModel at the status assertion.
    public fun fromModel(model: NutritionProduct): NutritionProductSurrogate =
      NutritionProductSurrogate(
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
        status = model.status.value?.code,
        _status = model.status.toElement(),
        category = model.category.takeUnless { it.isEmpty() },
        code = model.code,
        manufacturer = model.manufacturer.takeUnless { it.isEmpty() },
        nutrient = model.nutrient.takeUnless { it.isEmpty() },
        ingredient = model.ingredient.takeUnless { it.isEmpty() },
        knownAllergen = model.knownAllergen.takeUnless { it.isEmpty() },
        productCharacteristic = model.productCharacteristic.takeUnless { it.isEmpty() },
        instance = model.instance,
        note = model.note.takeUnless { it.isEmpty() },
      )
  }
}

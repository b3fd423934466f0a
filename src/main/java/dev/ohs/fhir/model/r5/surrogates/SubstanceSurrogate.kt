/*
 * Holds a serializable flat form of a Substance resource and converts it to and from the model.
 * Each FHIR primitive is split into a raw value field and a matching underscore-prefixed Element
 * field, and the two are joined again when the model is rebuilt. toModel goes from decoded data to
 * the model, and the companion's fromModel goes from the model back to this form. Empty model
 * lists become null here and come back as empty lists, so a round trip keeps them empty.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Substance
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceIngredientSerializer
import kotlinx.serialization.Serializable

/**
 * Every field has a null default except code, so kotlinx.serialization treats code as required and
 * decoding input without it fails. Each raw value and its underscore Element are separate fields
 * and must be filled together for the model to get both back.
 */
@Serializable
data class SubstanceSurrogate(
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

  var instance: Boolean? = null,

  var _instance: Element? = null,

  var status: String? = null,

  var _status: Element? = null,

  var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,

  @Serializable(with = CodeableReferenceSerializer::class)
  var code: CodeableReference,

  var description: String? = null,

  var _description: Element? = null,

  var expiry: String? = null,

  var _expiry: Element? = null,

  @Serializable(with = QuantitySerializer::class)
  var quantity: Quantity? = null,

  var ingredient: List<@Serializable(with = SubstanceIngredientSerializer::class) Substance.Ingredient>? = null
) {

  /**
   * Builds the model field by field, passing each raw value and its Element pair to the matching
   * primitive type's of factory. Null lists become empty lists, and the other objects are passed
   * across as they are. A _status that has no status is dropped, because the enumeration is only
   * built when a status code is present.
   */
  fun toModel(): Substance =
    Substance(
      id = this.id,
      meta = this.meta,
      implicitRules = Uri.of(this.implicitRules, this._implicitRules),
      language = Code.of(this.language, this._language),
      text = this.text,
      contained = this.contained ?: emptyList(),
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      identifier = this.identifier ?: emptyList(),
      instance = dev.ohs.fhir.model.r5.Boolean.of(this.instance, this._instance)!!,
      status =
        this.status?.let {
          // The status string is turned into a FHIRSubstanceStatus through fromCode and then
          // wrapped together with _status, which keeps the element's own data.
          Enumeration.of(
            Substance.FHIRSubstanceStatus.fromCode(it),
            this._status,
          )
        },
      category = this.category ?: emptyList(),
      code = this.code,
      description = Markdown.of(this.description, this._description),
      expiry =
        DateTime.of(
          FhirDateTime.fromString(this.expiry),
          this._expiry,
        ),
      quantity = this.quantity,
      ingredient = this.ingredient ?: emptyList(),
    )

  /**
   * Keeping the reverse mapping here lets callers write SubstanceSurrogate.fromModel(substance)
   * without having an instance first.
   */
  companion object {

    // Splits each primitive wrapper into its value and its toElement() result, stores status as
    // its enum code string and expiry as its string form. takeUnless turns an empty list into
    // null, so a model with identifier = emptyList() gives identifier = null, and toModel turns
    // that back into an empty list.
    fun fromModel(model: Substance): SubstanceSurrogate =
      SubstanceSurrogate(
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
        identifier = model.identifier.takeUnless { it.isEmpty() },
        instance = model.instance.value,
        _instance = model.instance.toElement(),
        status = model.status?.value?.code,
        _status = model.status?.toElement(),
        category = model.category.takeUnless { it.isEmpty() },
        code = model.code,
        description = model.description?.value,
        _description = model.description?.toElement(),
        expiry = model.expiry?.value?.toString(),
        _expiry = model.expiry?.toElement(),
        quantity = model.quantity,
        ingredient = model.ingredient.takeUnless { it.isEmpty() },
      )
  }
}

/*
 * Maps the Substance resource to and from a serializable form in FHIR JSON layout, where each
 * primitive is split into a value field and an underscore-prefixed Element field. Decoding fills
 * SubstanceSurrogate and toModel builds the model; encoding starts from fromModel. Only code is
 * required, and every other field defaults to null. Nested types are handled by the serializers
 * named in their annotations.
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
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Substance
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceIngredientSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceInstanceSerializer
import kotlinx.serialization.Serializable

/**
 * code has no default value, so kotlinx.serialization rejects input that lacks it, and fromModel
 * must always supply it. status is kept as its plain code string, with its Element held separately
 * in _status.
 */
@Serializable
internal data class SubstanceSurrogate(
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
  var status: String? = null,
  var _status: Element? = null,
  var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var code: CodeableConcept,
  var description: String? = null,
  var _description: Element? = null,
  var instance: List<@Serializable(with = SubstanceInstanceSerializer::class) Substance.Instance>? = null,
  var ingredient: List<@Serializable(with = SubstanceIngredientSerializer::class) Substance.Ingredient>? = null,
) {
  /**
   * status is turned into the enum by FHIRSubstanceStatus.fromCode before Enumeration.of attaches
   * _status. When the status string is null the whole field is null, so an _status without a
   * status string does not reach the model. Null lists become empty lists, and the implicitRules,
   * language and description pairs are merged by their types' of functions.
   */
  fun toModel(): Substance =
    Substance(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      status = status?.let { Enumeration.of(Substance.FHIRSubstanceStatus.fromCode(it), _status) },
      category = category.orEmpty(),
      code = code,
      description = dev.ohs.fhir.model.r4.String.of(description, _description),
      instance = instance.orEmpty(),
      ingredient = ingredient.orEmpty(),
    )

  companion object {
    // status is written as the enum's code, which is the string toModel feeds back to fromCode.
    // Empty lists become null, so after a round trip an empty list and a missing one read the
    // same. code is copied as is, because the surrogate requires it.
    fun fromModel(model: Substance): SubstanceSurrogate =
      SubstanceSurrogate(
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
        status = model.status?.value?.code,
        _status = model.status?.toElement(),
        category = model.category.takeIf { it.isNotEmpty() },
        code = model.code,
        description = model.description?.value,
        _description = model.description?.toElement(),
        instance = model.instance.takeIf { it.isNotEmpty() },
        ingredient = model.ingredient.takeIf { it.isNotEmpty() },
      )
  }
}

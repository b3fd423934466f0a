/*
 * Converts a Substance model to and from a flat serializable shape that mirrors FHIR JSON, where
 * each primitive is split into a plain value and an underscore-prefixed Element. toModel rebuilds
 * the typed primitives from these pairs and turns absent lists into empty ones. fromModel splits
 * them back apart. A Substance can therefore round-trip through this class without its collections
 * ever being null in the model.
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
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Substance
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.SubstanceIngredientSerializer
import dev.ohs.fhir.model.r4b.serializers.SubstanceInstanceSerializer
import kotlinx.serialization.Serializable

/**
 * Nested types are encoded with the named serializers, not their defaults. code has no default
 * value, so input without it cannot be decoded.
 */
@Serializable
public data class SubstanceSurrogate(
  var id: String? = null,
  @Serializable(MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(IdentifierSerializer::class) Identifier>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var category: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(CodeableConceptSerializer::class) var code: CodeableConcept,
  var description: String? = null,
  var _description: Element? = null,
  var instance: List<@Serializable(SubstanceInstanceSerializer::class) Substance.Instance>? = null,
  var ingredient: List<@Serializable(SubstanceIngredientSerializer::class) Substance.Ingredient>? = null,
) {
  /**
   * Each primitive is rebuilt by passing its value together with its Element sibling to the
   * matching of factory. Null lists become empty lists, so a list that fromModel dropped as empty
   * comes back as empty rather than null.
   */
  public fun toModel(): Substance {
    return Substance(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = identifier ?: emptyList(),
      status = status?.let {
        // This runs only when the status string is present, so a _status Element that arrives
        // without a status value is discarded. The string is mapped back to the enum through
        // fromCode.
        Enumeration.of(Substance.FHIRSubstanceStatus.fromCode(it), _status)
      },
      category = category ?: emptyList(),
      code = code,
      description = dev.ohs.fhir.model.r4b.String.of(description, _description),
      instance = instance ?: emptyList(),
      ingredient = ingredient ?: emptyList(),
    )
  }

  /**
   * Holds the reverse mapping, since it builds a surrogate from a model rather than from an
   * existing surrogate.
   */
  public companion object {

    /**
     * The opposite of toModel: each typed primitive is split into its raw value and toElement(),
     * and status is stored as its enum code string. For example, an empty identifier list becomes
     * null here and is turned back into an empty list by toModel.
     */
    public fun fromModel(model: Substance): SubstanceSurrogate {
      // Empty lists are stored as null so they are left out of the serialized form
      return SubstanceSurrogate(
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
}

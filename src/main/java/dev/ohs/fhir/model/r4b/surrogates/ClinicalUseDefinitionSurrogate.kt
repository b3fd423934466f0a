package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ClinicalUseDefinition
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.ClinicalUseDefinitionContraindicationSerializer
import dev.ohs.fhir.model.r4b.serializers.ClinicalUseDefinitionIndicationSerializer
import dev.ohs.fhir.model.r4b.serializers.ClinicalUseDefinitionInteractionSerializer
import dev.ohs.fhir.model.r4b.serializers.ClinicalUseDefinitionUndesirableEffectSerializer
import dev.ohs.fhir.model.r4b.serializers.ClinicalUseDefinitionWarningSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so a payload can leave out any field. Which
 * fields the model actually needs is checked only when toModel runs. The Contraindication,
 * Indication, Interaction, UndesirableEffect and Warning parts each hold a single value here, not
 * a list.
 */
@Serializable
data class ClinicalUseDefinitionSurrogate(public var id: String? = null, @Serializable(with = MetaSerializer::class) 
    public var meta: Meta? = null, public var implicitRules: String? = null, public var _implicitRules: Element? = null,
    public var language: String? = null, public var _language: Element? = null, @Serializable(with = NarrativeSerializer::class) public
    var text: Narrative? = null, public var contained: List<Resource>? = null, public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null, public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null, public var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
    public var type: String? = null, public var _type: Element? = null, public var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
    null, public var subject: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null, @Serializable(with = CodeableConceptSerializer::class)
    public var status: CodeableConcept? = null, @Serializable(with =
    ClinicalUseDefinitionContraindicationSerializer::class) public var contraindication:
    ClinicalUseDefinition.Contraindication? = null, @Serializable(with =
    ClinicalUseDefinitionIndicationSerializer::class) public var indication:
    ClinicalUseDefinition.Indication? = null, @Serializable(with =
    ClinicalUseDefinitionInteractionSerializer::class) public var interaction:
    ClinicalUseDefinition.Interaction? = null, public var population: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null, @Serializable(with =
    ClinicalUseDefinitionUndesirableEffectSerializer::class) public var undesirableEffect:
    ClinicalUseDefinition.UndesirableEffect? = null, @Serializable(with =
    ClinicalUseDefinitionWarningSerializer::class) public var warning: ClinicalUseDefinition.Warning? = null
) {
  // Rebuilds each primitive from its value and element pair, for example Uri.of(implicitRules,
  // _implicitRules) and Code.of(language, _language). Null lists become empty lists, so the model
  // never holds a null collection. type is force-unwrapped before fromCode, so a surrogate whose
  // type is null throws here instead of producing a model. Every other property may be null.
  public fun toModel(): ClinicalUseDefinition =
      ClinicalUseDefinition(id = id, meta = meta, implicitRules = Uri.of(implicitRules, _implicitRules), language =
      Code.of(language, _language), text = text, contained = contained ?: emptyList(), extension = extension ?:
      emptyList(), modifierExtension = modifierExtension ?: emptyList(), identifier = identifier ?: emptyList(), type
      = Enumeration.of(ClinicalUseDefinition.ClinicalUseDefinitionType.fromCode(type!!), _type), category = category ?: emptyList(), subject =
      subject ?: emptyList(), status = status, contraindication = contraindication, indication = indication,
      interaction = interaction, population = population ?: emptyList(), undesirableEffect = undesirableEffect,
      warning = warning)

  // Holds the conversion that builds a surrogate from a model.
  public companion object {
    // Each primitive is split into its value (value or code) and its element (toElement()), and
    // the two go into the paired fields. Empty lists are turned into null by takeIf. For example,
    // a model whose extension is empty yields extension = null here, and toModel turns that null
    // back into an empty list. type is read without a null check on the property itself. Only its
    // value may be null, in which case the surrogate's type is null and toModel on the result
    // would throw.
    public fun fromModel(model: ClinicalUseDefinition): ClinicalUseDefinitionSurrogate =
        ClinicalUseDefinitionSurrogate(id = model.id, meta = model.meta, implicitRules =
        model.implicitRules?.value, _implicitRules = model.implicitRules?.toElement(), language =
        model.language?.value, _language = model.language?.toElement(), text = model.text, contained =
        model.contained.takeIf { it.isNotEmpty() }, extension = model.extension.takeIf { it.isNotEmpty() }, modifierExtension =
        model.modifierExtension.takeIf { it.isNotEmpty() }, identifier = model.identifier.takeIf { it.isNotEmpty() }, type =
        model.type.value?.code, _type = model.type.toElement(), category = model.category.takeIf { it.isNotEmpty() }, subject =
        model.subject.takeIf { it.isNotEmpty() }, status = model.status, contraindication = model.contraindication, indication =
        model.indication, interaction = model.interaction, population = model.population.takeIf { it.isNotEmpty() }, undesirableEffect = model.undesirableEffect, warning = model.warning
)  }
}

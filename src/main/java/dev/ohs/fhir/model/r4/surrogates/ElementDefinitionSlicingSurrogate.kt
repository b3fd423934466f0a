/*
 * Converts the slicing part of an element definition between its JSON-facing surrogate and the
 * model. The surrogate holds each primitive as a plain value plus an optional underscore Element
 * sibling. toModel merges each pair into one typed value, and fromModel splits it back, so a round
 * trip keeps both halves. Lists that are empty in the model become null in the surrogate, and null
 * lists become empty in the model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ElementDefinition
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.ElementDefinitionSlicingDiscriminatorSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ElementDefinitionSlicingSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var discriminator: List<@Serializable(with = ElementDefinitionSlicingDiscriminatorSerializer::class) ElementDefinition.Slicing.Discriminator>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var ordered: Boolean? = null,
  var _ordered: Element? = null,
  var rules: String? = null,
  var _rules: Element? = null,
) {
  fun toModel(): ElementDefinition.Slicing =
    ElementDefinition.Slicing(
      id = id,
      extension = extension.orEmpty(),
      discriminator = discriminator.orEmpty(),
      description = dev.ohs.fhir.model.r4.String.of(description, _description),
      ordered = dev.ohs.fhir.model.r4.Boolean.of(ordered, _ordered),
      rules = Enumeration.of(ElementDefinition.SlicingRules.fromCode(rules!!), _rules),
    )

  companion object {
    fun fromModel(model: ElementDefinition.Slicing): ElementDefinitionSlicingSurrogate =
      ElementDefinitionSlicingSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        discriminator = model.discriminator.takeIf { it.isNotEmpty() },
        description = model.description?.value,
        _description = model.description?.toElement(),
        ordered = model.ordered?.value,
        _ordered = model.ordered?.toElement(),
        rules = model.rules.value?.code,
        _rules = model.rules.toElement(),
      )
  }
}

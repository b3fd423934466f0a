/*
 * Converts a FHIR R5 ElementDefinition.Slicing to and from a flat serializable form in which each
 * primitive's value and its underscore-prefixed Element are separate properties. toModel joins
 * each pair back into one model primitive, and fromModel splits them apart again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ElementDefinition
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.ElementDefinitionSlicingDiscriminatorSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Each underscore-prefixed field holds the Element data for the same-named primitive, while the
 * plain field holds its raw value.
 */
@Serializable
internal data class ElementDefinitionSlicingSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var discriminator:
    List<
      @Serializable(with = ElementDefinitionSlicingDiscriminatorSerializer::class)
      ElementDefinition.Slicing.Discriminator
    >? =
    null,
  var description: String? = null,
  var _description: Element? = null,
  var ordered: Boolean? = null,
  var _ordered: Element? = null,
  var rules: String? = null,
  var _rules: Element? = null,
) {
  /**
   * Null lists become empty lists, and each value is recombined with its Element. Rules must be
   * present, because the non-null assertion throws a NullPointerException when it is null.
   */
  fun toModel(): ElementDefinition.Slicing {
    return ElementDefinition.Slicing(
      id = id,
      extension = extension.orEmpty(),
      discriminator = discriminator.orEmpty(),
      description = dev.ohs.fhir.model.r5.String.of(description, _description),
      ordered = dev.ohs.fhir.model.r5.Boolean.of(ordered, _ordered),
      rules =
        Enumeration.of(dev.ohs.fhir.model.r5.ElementDefinition.SlicingRules.fromCode(rules!!), _rules),
    )
  }

  companion object {
    /**
     * Empty lists are stored as null, so a round trip through toModel gives empty lists back. The
     * rules field keeps only the enum's code string, and its Element goes to _rules.
     */
    fun fromModel(model: ElementDefinition.Slicing): ElementDefinitionSlicingSurrogate {
      return ElementDefinitionSlicingSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        discriminator = model.discriminator.takeIf { it.isNotEmpty() },
        description = model.description?.let { it.value },
        _description = model.description?.toElement(),
        ordered = model.ordered?.let { it.value },
        _ordered = model.ordered?.toElement(),
        rules = model.rules.value?.let { it.code },
        _rules = model.rules.toElement(),
      )
    }
  }
}

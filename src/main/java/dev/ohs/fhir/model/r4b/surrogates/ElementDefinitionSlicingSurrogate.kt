/*
 * Converts between the slicing model and a flat serializable form, where each primitive is split
 * into a plain value field and an underscore-prefixed Element field for its id and extensions.
 * toModel builds the model from a decoded surrogate, and fromModel does the reverse.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ElementDefinition
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.ElementDefinitionSlicingDiscriminatorSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ElementDefinitionSlicingSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var discriminator:
    List<
      @Serializable(with = ElementDefinitionSlicingDiscriminatorSerializer::class)
      ElementDefinition.Slicing.Discriminator
    >? =
    null,
  public var description: String? = null,
  public var _description: Element? = null,
  public var ordered: Boolean? = null,
  public var _ordered: Element? = null,
  public var rules: String? = null,
  public var _rules: Element? = null,
) {
  /**
   * Absent lists become empty lists, and each primitive is rebuilt from its value and Element
   * pair. rules must be present, because the !! throws a NullPointerException when it is null; its
   * code is mapped through SlicingRules.fromCode.
   */
  public fun toModel(): ElementDefinition.Slicing =
    ElementDefinition.Slicing(
      id = this.id,
      extension = this.extension ?: listOf(),
      discriminator = (this.discriminator ?: listOf()),
      description = dev.ohs.fhir.model.r4b.String.of(this.description, this._description),
      ordered = dev.ohs.fhir.model.r4b.Boolean.of(this.ordered, this._ordered),
      rules =
        Enumeration.of(
          ElementDefinition.SlicingRules.fromCode(this.rules!!),
          this._rules,
        ),
    )

  public companion object {
    // Empty lists map back to null, matching the null-to-empty defaults in toModel; rules keeps
    // its code and its Element separately.
    public fun fromModel(model: ElementDefinition.Slicing): ElementDefinitionSlicingSurrogate =
      ElementDefinitionSlicingSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        discriminator = model.discriminator.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        ordered = model.ordered?.value,
        _ordered = model.ordered?.toElement(),
        rules = model.rules.value?.code,
        _rules = model.rules.toElement(),
      )
  }
}

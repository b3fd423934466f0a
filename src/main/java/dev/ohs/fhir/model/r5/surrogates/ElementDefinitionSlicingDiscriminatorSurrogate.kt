/*
 * Converts a slicing discriminator between the model class and a flat serializable form, where
 * each primitive's value and its element data travel in paired fields such as type and _type;
 * toModel and fromModel map in opposite directions.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ElementDefinition
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ElementDefinitionSlicingDiscriminatorSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var type: String? = null,
  public var _type: Element? = null,
  public var path: String? = null,
  public var _path: Element? = null,
) {
  /**
   * A null type throws at type!! before fromCode runs, and the call also throws if String.of
   * returns null for path.
   */
  public fun toModel(): ElementDefinition.Slicing.Discriminator {
    return ElementDefinition.Slicing.Discriminator(
      id,
      extension ?: listOf(),
      Enumeration.of(ElementDefinition.DiscriminatorType.fromCode(type!!), _type),
      dev.ohs.fhir.model.r5.String.of(this.path, _path)!!,
    )
  }

  public companion object {
    public fun fromModel(model: ElementDefinition.Slicing.Discriminator):
        ElementDefinitionSlicingDiscriminatorSurrogate {
      // An empty extension list is stored as null, which toModel turns back into an empty list.
      return ElementDefinitionSlicingDiscriminatorSurrogate(
        model.id,
        model.extension.ifEmpty { null },
        model.type.value?.code,
        model.type.toElement(),
        model.path.value,
        model.path.toElement(),
      )
    }
  }
}

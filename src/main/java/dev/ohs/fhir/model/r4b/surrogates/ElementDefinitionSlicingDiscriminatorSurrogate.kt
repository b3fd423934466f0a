/*
 * Flattens a slicing discriminator into a serializable form, holding each primitive value beside
 * an underscore-prefixed Element from that value's toElement(). fromModel produces this form, and
 * toModel rebuilds the model from it.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ElementDefinition
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ElementDefinitionSlicingDiscriminatorSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var type: String? = null,
  public var _type: Element? = null,
  public var path: String? = null,
  public var _path: Element? = null,
) {
  /**
   * A null type fails at type!! before any parsing, and path must yield a non-null String; an
   * absent extension list becomes empty.
   */
  public fun toModel(): ElementDefinition.Slicing.Discriminator =
    ElementDefinition.Slicing.Discriminator(
      id,
      extension ?: listOf(),
      Enumeration.of(ElementDefinition.DiscriminatorType.fromCode(type!!), _type),
      dev.ohs.fhir.model.r4b.String.of(path, _path)!!,
    )

  public companion object {
    // An empty extension list is stored as null, matching the field's default, and toModel turns
    // it back into an empty list.
    public fun fromModel(model: ElementDefinition.Slicing.Discriminator): ElementDefinitionSlicingDiscriminatorSurrogate =
      ElementDefinitionSlicingDiscriminatorSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        type = model.type.value?.code,
        _type = model.type.toElement(),
        path = model.path.value,
        _path = model.path.toElement(),
      )
  }
}

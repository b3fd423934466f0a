/*
 * Holds a slicing discriminator as flat serializable fields, with each primitive split into a
 * plain value and an underscore-prefixed element for the rest of its data. fromModel flattens the
 * model and toModel rebuilds it.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ElementDefinition
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ElementDefinitionSlicingDiscriminatorSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var type: String? = null,
  @SerialName("_type") var _type: Element? = null,
  var path: String? = null,
  @SerialName("_path") var _path: Element? = null,
) {
  companion object {
    /**
     * An empty extension list becomes null, and toModel turns null back into an empty list.
     */
    fun fromModel(model: ElementDefinition.Slicing.Discriminator) =
      with(model) {
        ElementDefinitionSlicingDiscriminatorSurrogate(
          id = id,
          extension = extension.takeIf { it.isNotEmpty() },
          type = type.value?.code,
          _type = type.toElement(),
          path = path.value,
          _path = path.toElement(),
        )
      }
  }

  /**
   * Throws if type is null, or if String.of yields null for path.
   */
  fun toModel() =
    ElementDefinition.Slicing.Discriminator(
      id = id,
      extension = extension ?: emptyList(),
      type =
        Enumeration.of(
          ElementDefinition.DiscriminatorType.fromCode(type!!),
          _type,
        ),
      path = dev.ohs.fhir.model.r4.String.of(path, _path)!!,
    )
}

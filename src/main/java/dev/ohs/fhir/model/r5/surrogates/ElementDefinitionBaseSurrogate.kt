/*
 * Converts ElementDefinition.Base to and from a flat serializable form in which each primitive
 * field is split into a plain value and an underscore-prefixed Element companion; fromModel builds
 * the surrogate and toModel rebuilds the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ElementDefinition
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.UnsignedInt
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ElementDefinitionBaseSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var path: String? = null,
  public var _path: Element? = null,
  public var min: Int? = null,
  public var _min: Element? = null,
  public var max: String? = null,
  public var _max: Element? = null,
) {
  public companion object {
    /**
     * An empty extension list is stored as null here, and toModel turns null back into an empty
     * list, so both cases rebuild the same model.
     */
    public fun fromModel(model: ElementDefinition.Base): ElementDefinitionBaseSurrogate =
      ElementDefinitionBaseSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        path = model.path.value,
        _path = model.path.toElement(),
        min = model.min.value,
        _min = model.min.toElement(),
        max = model.max.value,
        _max = model.max.toElement()
      )
  }

  /**
   * The !! on path, min and max throws a NullPointerException whenever of returns null for one of
   * them.
   */
  public fun toModel(): ElementDefinition.Base = ElementDefinition.Base(
    path = dev.ohs.fhir.model.r5.String.of(value = path, element = _path)!!,
    min = UnsignedInt.of(value = min, element = _min)!!,
    max = dev.ohs.fhir.model.r5.String.of(value = max, element = _max)!!,
    id = id,
    extension = extension ?: emptyList()
  )
}

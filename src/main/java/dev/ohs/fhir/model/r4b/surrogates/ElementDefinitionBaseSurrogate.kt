/*
 * Converts ElementDefinition.Base to and from a flat serializable shape in which each primitive is
 * split into a raw value and an underscore-prefixed companion Element. toModel joins each pair
 * back into a typed primitive, and fromModel splits them apart again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ElementDefinition
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.UnsignedInt
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ElementDefinitionBaseSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var path: String? = null,
  var _path: Element? = null,
  var min: Int? = null,
  var _min: Element? = null,
  var max: String? = null,
  var _max: Element? = null,
) {

  fun toModel(): ElementDefinition.Base {
    return ElementDefinition.Base(
      id = id,
      extension = extension ?: listOf(),
      path = dev.ohs.fhir.model.r4b.String.of(path, _path)!!,
      min = UnsignedInt.of(min, _min)!!,
      max = dev.ohs.fhir.model.r4b.String.of(max, _max)!!,
    )
  }

  companion object {

    fun fromModel(model: ElementDefinition.Base): ElementDefinitionBaseSurrogate {
      return ElementDefinitionBaseSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        path = model.path.value,
        _path = model.path.toElement(),
        min = model.min.value,
        _min = model.min.toElement(),
        max = model.max.value,
        _max = model.max.toElement(),
      )
    }
  }
}

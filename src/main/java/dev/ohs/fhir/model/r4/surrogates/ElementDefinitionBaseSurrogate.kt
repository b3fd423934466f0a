/*
 * Converts between the R4 ElementDefinition.Base model and a flat serializable form that keeps
 * each primitive's value and its underscore-prefixed Element in separate nullable fields. toModel
 * joins each pair back into one model primitive, and the companion's fromModel splits them apart
 * again.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ElementDefinition
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.String
import dev.ohs.fhir.model.r4.UnsignedInt
import kotlinx.serialization.Serializable

/** ElementDefinition.Base */
@Serializable
internal data class ElementDefinitionBaseSurrogate(
  var id: kotlin.String? = null,
  var extension: List<Extension>? = null,
  var path: kotlin.String? = null,
  var _path: Element? = null,
  var min: Int? = null,
  var _min: Element? = null,
  var max: kotlin.String? = null,
  var _max: Element? = null,
) {
  /**
   * The !! on path, min and max makes this throw a NullPointerException whenever the matching of
   * call returns null for a pair; a null extension list becomes empty.
   */
  fun toModel(): ElementDefinition.Base {
    return ElementDefinition.Base(
      id = id,
      extension = extension ?: listOf(),
      path = String.of(path, _path)!!,
      min = UnsignedInt.of(min, _min)!!,
      max = String.of(max, _max)!!,
    )
  }

  companion object {
    /**
     * An empty extension list is stored as null, the reverse of toModel's default.
     */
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

/*
 * Converts between the Group.Characteristic model and a flat serializable form. In that form the
 * exclude flag is split into a primitive value and an underscore-prefixed Element field. toModel
 * rebuilds the model, and fromModel splits it apart again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Group
import dev.ohs.fhir.model.r5.Period
import kotlinx.serialization.Serializable

@Serializable
internal data class GroupCharacteristicSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: CodeableConcept,
  var value: Group.Characteristic.Value,
  var exclude: Boolean? = null,
  var _exclude: Element? = null,
  var period: Period? = null,
) {
  /**
   * Absent extension lists become empty lists. Boolean.of merges exclude and _exclude, and the !!
   * throws whenever it yields null, so exclude is effectively required.
   */
  fun toModel(): Group.Characteristic {
    return Group.Characteristic(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = code,
      value = value,
      exclude = dev.ohs.fhir.model.r5.Boolean.of(exclude, _exclude)!!,
      period = period,
    )
  }

  companion object {
    /**
     * Empty lists become null, the reverse of toModel's orEmpty, so an empty list and an absent
     * one round-trip to the same model.
     */
    fun fromModel(model: Group.Characteristic): GroupCharacteristicSurrogate {
      return GroupCharacteristicSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code,
        value = model.value,
        exclude = model.exclude.value,
        _exclude = model.exclude.toElement(),
        period = model.period,
      )
    }
  }
}

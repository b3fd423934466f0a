/*
 * Holds a FHIR contact point in a flat serializable form, where each primitive field is split into
 * its raw value and an underscore-prefixed Element. toModel joins each value with its Element to
 * rebuild the ContactPoint, and fromModel splits a ContactPoint back into this shape.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.ContactPoint
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ContactPointSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var system: String? = null,
  var _system: Element? = null,
  var value: String? = null,
  var _value: Element? = null,
  var use: String? = null,
  var _use: Element? = null,
  var rank: Int? = null,
  var _rank: Element? = null,
  @Serializable(with = PeriodSerializer::class) var period: Period? = null,
) {

  /**
   * A null extension list becomes an empty list. System and use are converted from their codes
   * only when a code is present, while value and rank are passed to of together with their
   * Elements even when null.
   */
  fun toModel(): ContactPoint {
    return ContactPoint(
      id = id,
      extension = extension ?: listOf(),
      system =
        system?.let {
          Enumeration.of(
            dev.ohs.fhir.model.r4.ContactPoint.ContactPointSystem.fromCode(it),
            _system,
          )
        },
      value = dev.ohs.fhir.model.r4.String.of(value, _value),
      use = use?.let { Enumeration.of(ContactPoint.ContactPointUse.fromCode(it), _use) },
      rank = PositiveInt.of(rank, _rank),
      period = period,
    )
  }

  companion object {
    fun fromModel(model: ContactPoint): ContactPointSurrogate {
      // An empty extension list is stored as null, which reverses toModel. Each primitive's code
      // or value and its toElement result go into separate fields.
      return ContactPointSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        system = model.system?.value?.code,
        _system = model.system?.toElement(),
        value = model.value?.value,
        _value = model.value?.toElement(),
        use = model.use?.value?.code,
        _use = model.use?.toElement(),
        rank = model.rank?.value,
        _rank = model.rank?.toElement(),
        period = model.period,
      )
    }
  }
}

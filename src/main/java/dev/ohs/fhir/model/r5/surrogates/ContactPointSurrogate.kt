/*
 * Converts a FHIR ContactPoint to and from a flat kotlinx-serializable shape in which each
 * primitive is split into a plain value field and a matching underscore-prefixed Element field.
 * fromModel flattens a model, and toModel rebuilds it, so the two mirror each other field for
 * field.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ContactPoint
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ContactPointSurrogate(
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
  @Serializable(with = PeriodSerializer::class)
  var period: Period? = null,
) {

  fun toModel(): ContactPoint =
    ContactPoint(
      id = this.id,
      extension = extension ?: emptyList(),
      system =
        this.system?.let {
          // The Enumeration is built only when a code string is present, so a _system Element that
          // arrives without a code is dropped; use follows the same rule below.
          Enumeration.of(ContactPoint.ContactPointSystem.fromCode(it), this._system)
        },
      value = dev.ohs.fhir.model.r5.String.of(this.value, this._value),
      use =
        this.use?.let {
          Enumeration.of(ContactPoint.ContactPointUse.fromCode(it), this._use)
        },
      rank = PositiveInt.of(this.rank, this._rank),
      period = this.period,
    )

  companion object {
    // An empty extension list becomes null here, and toModel turns null back into an empty list,
    // so either form round-trips to the same model.
    fun fromModel(model: ContactPoint): ContactPointSurrogate =
      ContactPointSurrogate(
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

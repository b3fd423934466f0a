/*
 * Converts Transport.Restriction to and from a flat form that kotlinx.serialization can encode.
 * The repetitions primitive is split into a raw Int and an Element kept under the underscore name.
 * toModel rebuilds the model, and fromModel flattens it back.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Transport
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class TransportRestrictionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var repetitions: Int? = null,
  var _repetitions: Element? = null,
  var period: @Serializable(with = PeriodSerializer::class) Period? = null,
  var recipient: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  fun toModel(): Transport.Restriction {
    // Null lists from input become empty lists, so the model never holds null collections.
    return Transport.Restriction(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      repetitions = PositiveInt.of(repetitions, _repetitions),
      period = period,
      recipient = recipient ?: emptyList(),
    )
  }

  companion object {
    fun fromModel(model: Transport.Restriction): TransportRestrictionSurrogate {
      return TransportRestrictionSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        repetitions = model.repetitions?.value,
        _repetitions = model.repetitions?.toElement(),
        period = model.period,
        recipient = model.recipient.takeIf { it.isNotEmpty() },
      )
    }
  }
}

/*
 * Serializable form of AdverseEvent.SuspectEntity. toModel turns null lists into empty ones and
 * requires instance, and fromModel turns empty lists back into null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.AdverseEvent
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class AdverseEventSuspectEntitySurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var instance: Reference? = null,
  var causality: List<AdverseEvent.SuspectEntity.Causality>? = null,
) {
  /**
   * instance goes through !!, so a surrogate decoded without it makes toModel throw
   * NullPointerException.
   */
  fun toModel(): AdverseEvent.SuspectEntity = AdverseEvent.SuspectEntity(
    id = this@AdverseEventSuspectEntitySurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    instance = instance!!,
    causality = causality.orEmpty(),
  )

  companion object {
    // causality items are passed through as model objects, with no per-item conversion here.
    fun fromModel(model: AdverseEvent.SuspectEntity): AdverseEventSuspectEntitySurrogate = AdverseEventSuspectEntitySurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      instance = model.instance,
      causality = model.causality.ifEmpty { null },
    )
  }
}

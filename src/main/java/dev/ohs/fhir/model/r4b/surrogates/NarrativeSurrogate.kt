/*
 * Converts a Narrative to and from a flat serializable form that splits each primitive into its
 * raw string value and an underscore-prefixed Element. toModel rebuilds the model from that form,
 * and fromModel flattens it.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Xhtml
import kotlinx.serialization.Serializable

@Serializable
internal data class NarrativeSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var status: String? = null,
    var _status: Element? = null,
    var div: String? = null,
    var _div: Element? = null,
) {
    /**
     * Both status and div must be present, because the !! operators throw a NullPointerException
     * when either is null.
     */
    fun toModel(): Narrative =
        with(Narrative) {
            Narrative(
                id = id,
                extension = extension.orEmpty(),
                status =
                    Enumeration.of(
                        Narrative.NarrativeStatus.fromCode(status!!),
                        _status,
                    ),
                div = Xhtml.of(div!!, _div)!!,
            )
        }

    companion object {
        /**
         * An empty extension list is stored as null, and a missing status value gives a null code.
         */
        fun fromModel(model: Narrative): NarrativeSurrogate =
            NarrativeSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                status = model.status.value?.code,
                _status = model.status.toElement(),
                div = model.div.value,
                _div = model.div.toElement(),
            )
    }
}

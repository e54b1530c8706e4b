package com.fenvalio.main.pojos;

/**
 * Attachment payload of AttachmentsRootEntity. No member of it is used.
 */
public class AttachmentsEntity {
}
